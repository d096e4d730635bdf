// Stand-in for Media3's BaseMediaSource (androidx.media3.exoplayer.source.BaseMediaSource), called here under the
// name BaseSource.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseSource {
    /** The source's event dispatcher; its listener list is shared by the per-period dispatchers. */
    public final EventDispatcher eventDispatcher = new EventDispatcher(new CopyOnWriteArrayList(), 0, null);
    /** The player this source is prepared for; null while not prepared. */
    public PlayerId playerId;
    /** The last timeline the source reported. */
    public Timeline timeline;

    public final void prepareSource(TransferListener transferListener, PlayerId playerId) {
        this.playerId = playerId;
        prepareSourceInternal(transferListener);
    }

    public final void releaseSource() {
        releaseSourceInternal();
        this.timeline = null;
        this.playerId = null;
    }

    /** An event dispatcher for one period. */
    public final EventDispatcher createEventDispatcher(MediaPeriodId id) {
        return new EventDispatcher(eventDispatcher.listenerAndHandlers, 0, id);
    }

    /** Reports a new timeline. */
    public final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
    }

    public abstract MediaPeriod createPeriod(MediaPeriodId id, MediaLambda allocator, long startPositionUs);

    public abstract MediaItem getMediaItem();

    public abstract void maybeThrowSourceInfoRefreshError();

    public abstract void prepareSourceInternal(TransferListener transferListener);

    public abstract void releasePeriod(MediaPeriod period);

    public abstract void releaseSourceInternal();

    public abstract void updateMediaItem(MediaItem mediaItem);
}
