// Stand-in for Media3's SinglePeriodTimeline, called here j42: one window holding one period.
package unnamed;

public final class j42 extends oe2 {
    public final long durationUs;
    public final boolean isSeekable;

    public j42(long durationUs, boolean isSeekable, boolean isLive, MediaItem mediaItem) {
        this.durationUs = durationUs;
        this.isSeekable = isSeekable;
    }
}
