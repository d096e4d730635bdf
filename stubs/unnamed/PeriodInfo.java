// Stand-in for Media3's Timeline.Period, called here under the name PeriodInfo; a timeline fills it in.
package unnamed;

public final class PeriodInfo {
    public int windowIndex;
    /** Where the period starts in its window. */
    public long positionInWindowUs;
}
