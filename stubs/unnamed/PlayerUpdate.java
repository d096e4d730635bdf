// Stand-in for Media3's ExoPlayerImplInternal.PlaybackInfoUpdate, called here under the name PlayerUpdate.
package unnamed;

/** A new playback state from the playback thread, with the operations it acknowledges. */
public final class PlayerUpdate {
    public final PlaybackState playbackState;
    public final int operationAcks;
    public final boolean positionDiscontinuity;
    public final int discontinuityReason;

    public PlayerUpdate(PlaybackState playbackState, int operationAcks, boolean positionDiscontinuity,
            int discontinuityReason) {
        this.playbackState = playbackState;
        this.operationAcks = operationAcks;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
    }
}
