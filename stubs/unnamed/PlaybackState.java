// Stand-in for Media3's PlaybackInfo (androidx.media3.exoplayer.PlaybackInfo), called here under the name PlaybackState.
package unnamed;

public class PlaybackState {
    public final MediaTimeline timeline;
    public final PeriodId periodId;
    /** Where playback of the period was asked to start. */
    public final long startPositionUs;
    public long positionUs;

    public PlaybackState(MediaTimeline timeline, PeriodId periodId, long startPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.positionUs = positionUs;
    }
}
