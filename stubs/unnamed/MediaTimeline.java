// Stand-in for Media3's Timeline (androidx.media3.common.Timeline), called here under the name MediaTimeline.
package unnamed;

public abstract class MediaTimeline {
    public abstract boolean isEmpty();

    /** Fills period with the period of that uid and returns it; null when the uid is not in this timeline. */
    public abstract PeriodInfo getPeriodByUid(Object uid, PeriodInfo period);
}
