/*
 * Progressive media source. prepareSourceInternal binds the DRM session manager to the calling
 * thread's Looper and the player id, prepares it and publishes a first timeline. createPeriod
 * builds a ProgressiveMediaPeriod for the item's URI with a fresh DataSource, and releasePeriod
 * tears that period down. updateSourceInfo republishes a SinglePeriodTimeline only when duration,
 * seekability or placeholder state change. mediaItem is read and replaced under this object's
 * monitor.
 */
package unnamed;

import android.os.Looper;

public final class MediaSourceHolder extends BaseSource {

    public final DataSourceFactory dataSourceFactory;

    public final ProgressiveMediaExtractorFactory progressiveMediaExtractorFactory;

    public final DrmSessionManager drmSessionManager;

    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;

    public final int continueLoadingCount;

    public final hm0 transferListener;

    public MediaItem mediaItem;

    public TransferListener mediaTransferListener;

    public boolean pendingSourceInfo;

    public long pendingDurationUs;

    public boolean timelineSeekable;

    public boolean placeholder;

    public boolean finalSeekInfoSeen;

    public MediaSourceHolder(
            final MediaItem mediaItem,
            final DataSourceFactory dataSourceFactory,
            final ProgressiveMediaExtractorFactory progressiveMediaExtractorFactory,
            final DrmSessionManager drmSessionManager,
            final LoadErrorHandlingPolicy loadErrorHandlingPolicy,
            final int continueLoadingCount,
            final hm0 transferListener
    ) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.progressiveMediaExtractorFactory = progressiveMediaExtractorFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.continueLoadingCount = continueLoadingCount;
        this.transferListener = transferListener;
        // Starts true so the first timeline is wrapped in a ForwardingTimeline and the first
        // updateSourceInfo call always refreshes.
        this.pendingSourceInfo = true;
        // Long.MIN_VALUE + 1, the unset-duration marker; updateSourceInfo treats an incoming value
        // equal to it as "keep the stored duration".
        this.pendingDurationUs = -9223372036854775807L;
    }

    @Override
    public final MediaPeriod createPeriod(final MediaPeriodId id, final MediaLambda allocator, final long startPositionUs) {
        final DataSource dataSource = this.dataSourceFactory.createDataSource();
        final TransferListener mediaTransferListener = this.mediaTransferListener;
        if (mediaTransferListener != null) {
            // The listener is null until prepareSourceInternal has run; after that it is attached
            // to every new DataSource.
            dataSource.addTransferListener(mediaTransferListener);
        }
        final LocalConfiguration config = this.getMediaItem().localConfiguration;
        // Throws NullPointerException if the media item has no localConfiguration.
        config.getClass();
        final Object ignored = ProgressiveMediaPeriod.ICY_METADATA_HEADERS;
        this.playerId.getClass();
        return new ProgressiveMediaPeriod(config.uri, dataSource, new MediaLambda(6, (ExtractorsFactory) this.progressiveMediaExtractorFactory.extractorsFactory), this.drmSessionManager, new EventDispatcher(this.eventDispatcher.listenerAndHandlers, 0, id), this.loadErrorHandlingPolicy, createEventDispatcher(id), this, allocator, this.continueLoadingCount, this.transferListener, ThreadUtils.msToUs(config.imageDurationMs), null);
    }

    @Override
    public final synchronized MediaItem getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public final void prepareSourceInternal(final TransferListener mediaTransferListener) {
        this.mediaTransferListener = mediaTransferListener;
        final Looper myLooper = Looper.myLooper();
        // prepareSourceInternal must run on a thread that has a Looper; otherwise it throws here,
        // before the DRM manager is touched.
        myLooper.getClass();
        final PlayerId playerId = this.playerId;
        playerId.getClass();
        final DrmSessionManager drmSessionManager = this.drmSessionManager;
        drmSessionManager.setPlayer(myLooper, playerId);
        drmSessionManager.prepare();
        this.refreshSourceInfo();
    }

    @Override
    public final void releasePeriod(final MediaPeriod period) {
        final ProgressiveMediaPeriod mediaPeriod = (ProgressiveMediaPeriod)period;
        // Sample queues are drained and their DRM sessions released only for a prepared period;
        // the loader, handler messages and callback are released in every case.
        if (mediaPeriod.prepared) {
            for (final SampleQueue sampleQueue : mediaPeriod.sampleQueues) {
                sampleQueue.discardToEnd();
                final DrmSession h = sampleQueue.currentDrmSession;
                if (h != null) {
                    h.release(sampleQueue.drmEventDispatcher);
                    sampleQueue.currentDrmSession = null;
                    sampleQueue.downstreamFormat = null;
                }
            }
        }
        mediaPeriod.loader.release(mediaPeriod);
        // A null token removes every pending callback and message on that handler.
        mediaPeriod.handler.removeCallbacksAndMessages((Object)null);
        mediaPeriod.callback = null;
        mediaPeriod.released = true;
    }

    @Override
    public final void releaseSourceInternal() {
        this.drmSessionManager.release();
    }

    @Override
    public final synchronized void updateMediaItem(final MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public final void refreshSourceInfo() {
        final Timeline timeline = new SinglePeriodTimeline(this.pendingDurationUs, this.timelineSeekable, this.placeholder, this.getMediaItem());
        this.refreshSourceInfo(this.pendingSourceInfo ? new ForwardingTimeline(timeline, 0) : timeline);
    }

    public final void updateSourceInfo(long pendingDurationUs, final SeekInfo state, final boolean placeholder) {
        // Once a non-provisional seek info has been seen, later provisional ones are ignored.
        if (this.finalSeekInfoSeen) {
            if (state.isProvisional()) {
                return;
            }
        }
        this.finalSeekInfoSeen = (state.isProvisional() ^ true);
        // Example: with 10_000_000 stored, an unset duration keeps 10_000_000; if seekability and
        // placeholder also match and pendingSourceInfo is false, no refresh happens.
        if (pendingDurationUs == -9223372036854775807L) {
            pendingDurationUs = this.pendingDurationUs;
        }
        final boolean seekable = state.isSeekable();
        if (this.pendingSourceInfo || this.pendingDurationUs != pendingDurationUs || this.timelineSeekable != seekable || this.placeholder != placeholder) {
            this.pendingDurationUs = pendingDurationUs;
            this.timelineSeekable = seekable;
            this.placeholder = placeholder;
            this.pendingSourceInfo = false;
            this.refreshSourceInfo();
        }
    }
}
