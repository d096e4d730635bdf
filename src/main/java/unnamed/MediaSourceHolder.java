package unnamed;

import android.os.Looper;

public final class MediaSourceHolder extends BaseSource {

    public final DataSourceFactory allocatorFactory;

    public final ProgressiveMediaExtractorFactory mediaSourceFactory;

    public final DrmSessionManager loadErrorHandler;

    public final LoadErrorHandlingPolicy drmSessionManager;

    public final int continueLoadingCount;

    public final hm0 transferListener;

    public MediaItem mediaItem;

    public TransferListener mediaSourceInfo;

    public boolean pendingSourceInfo;

    public long pendingDurationUs;

    public boolean timelineChanged;

    public boolean placeholder;

    public boolean released;

    public MediaSourceHolder(
            final MediaItem mediaItem,
            final DataSourceFactory allocatorFactory,
            final ProgressiveMediaExtractorFactory mediaSourceFactory,
            final DrmSessionManager loadErrorHandler,
            final LoadErrorHandlingPolicy drmSessionManager,
            final int continueLoadingCount,
            final hm0 transferListener
    ) {
        this.mediaItem = mediaItem;
        this.allocatorFactory = allocatorFactory;
        this.mediaSourceFactory = mediaSourceFactory;
        this.loadErrorHandler = loadErrorHandler;
        this.drmSessionManager = drmSessionManager;
        this.continueLoadingCount = continueLoadingCount;
        this.transferListener = transferListener;
        this.pendingSourceInfo = true;
        this.pendingDurationUs = -9223372036854775807L;
    }

    @Override
    public final MediaPeriod createPeriod(final MediaPeriodId id, final MediaLambda allocator, final long startPositionUs) {
        final DataSource dataSource = this.allocatorFactory.createDataSource();
        final TransferListener mediaSourceInfo = this.mediaSourceInfo;
        if (mediaSourceInfo != null) {
            dataSource.addTransferListener(mediaSourceInfo);
        }
        final LocalConfiguration config = this.getMediaItem().localConfiguration;
        config.getClass();
        final Object ignored = ProgressiveMediaPeriod.ICY_METADATA_HEADERS;
        this.g.getClass();
        return new ProgressiveMediaPeriod(config.uri, dataSource, new MediaLambda(6, (ExtractorsFactory) this.mediaSourceFactory.extractorsFactory), this.loadErrorHandler, new EventDispatcher(this.d.listenerAndHandlers, 0, id), this.drmSessionManager, a(id), this, allocator, this.continueLoadingCount, this.transferListener, ThreadUtils.msToUs(config.imageDurationMs), null);
    }

    @Override
    public final synchronized MediaItem getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public final void prepareSourceInternal(final TransferListener mediaSourceInfo) {
        this.mediaSourceInfo = mediaSourceInfo;
        final Looper myLooper = Looper.myLooper();
        myLooper.getClass();
        final PlayerId g = this.g;
        g.getClass();
        final DrmSessionManager loadErrorHandler = this.loadErrorHandler;
        loadErrorHandler.setPlayer(myLooper, g);
        loadErrorHandler.prepare();
        this.refreshSourceInfo();
    }

    @Override
    public final void releasePeriod(final MediaPeriod period) {
        final ProgressiveMediaPeriod mediaPeriod = (ProgressiveMediaPeriod)period;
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
        mediaPeriod.loader.C(mediaPeriod);
        mediaPeriod.handler.removeCallbacksAndMessages((Object)null);
        mediaPeriod.callback = null;
        mediaPeriod.released = true;
    }

    @Override
    public final void releaseSourceInternal() {
        this.loadErrorHandler.release();
    }

    @Override
    public final synchronized void updateMediaItem(final MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public final void refreshSourceInfo() {
        final Timeline timeline = new SinglePeriodTimeline(this.pendingDurationUs, this.timelineChanged, this.placeholder, this.getMediaItem());
        this.p(this.pendingSourceInfo ? ((Timeline)new ForwardingTimeline(timeline, 0)) : timeline);
    }

    public final void updateSourceInfo(long pendingDurationUs, final SeekInfo state, final boolean placeholder) {
        if (this.released) {
            if (state.isProvisional()) {
                return;
            }
        }
        this.released = (state.isProvisional() ^ true);
        if (pendingDurationUs == -9223372036854775807L) {
            pendingDurationUs = this.pendingDurationUs;
        }
        final boolean changed = state.isSeekable();
        if (this.pendingSourceInfo || this.pendingDurationUs != pendingDurationUs || this.timelineChanged != changed || this.placeholder != placeholder) {
            this.pendingDurationUs = pendingDurationUs;
            this.timelineChanged = changed;
            this.placeholder = placeholder;
            this.pendingSourceInfo = false;
            this.refreshSourceInfo();
        }
    }
}
