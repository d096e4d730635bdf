// Stand-in for Media3's ExoPlayerImpl, as its playback-info update (TaskRunnable kind 7) and the
// analytics queue tracker see it, called here under the name PlayerImpl.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl implements PlayerHandle {
    public PlaybackState playbackState;
    /** One per media source, each with its child timeline. */
    public final List holders = new ArrayList();
    public final PeriodInfo period = new PeriodInfo();
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int discontinuityReason;
    public int maskingWindowIndex = -1;
    public long maskingPositionMs;
    /** The last update applied, as reported to listeners. */
    public boolean reportedDiscontinuity;
    public long reportedPositionUs;
    public int reportedWindowIndex;

    public PlayerImpl(PlaybackState playbackState) {
        this.playbackState = playbackState;
    }

    public MediaTimeline currentTimeline() {
        return playbackState.timeline;
    }

    @Override
    public Object currentPeriodUid() {
        return playbackState.timeline.isEmpty() ? null : playbackState.periodId.periodUid;
    }

    public int currentWindowIndex() {
        if (playbackState.timeline.isEmpty()) {
            return maskingWindowIndex;
        }
        playbackState.timeline.getPeriodByUid(playbackState.periodId.periodUid, period);
        return period.windowIndex;
    }

    public void updatePlaybackInfo(PlaybackState state, int timelineChangeReason, boolean discontinuity,
            int discontinuityReason, long positionUs, int windowIndex) {
        this.playbackState = state;
        this.reportedDiscontinuity = discontinuity;
        this.reportedPositionUs = positionUs;
        this.reportedWindowIndex = windowIndex;
    }
}
