// Stand-in for Media3's SinglePeriodTimeline, called here under the name SinglePeriodTimeline: one window holding one period.
package unnamed;

public final class SinglePeriodTimeline extends Timeline {
    public final long durationUs;
    public final boolean isSeekable;

    public SinglePeriodTimeline(long durationUs, boolean isSeekable, boolean isLive, MediaItem mediaItem) {
        this.durationUs = durationUs;
        this.isSeekable = isSeekable;
    }
}
