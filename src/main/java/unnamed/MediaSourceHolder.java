package unnamed;

import android.os.Looper;

public final class MediaSourceHolder extends BaseSource {

    public final h20 allocatorFactory;

    public final x81 mediaSourceFactory;

    public final DrmSessionManager loadErrorHandler;

    public final LoadErrorHandlingPolicy drmSessionManager;

    public final int continueLoadingCount;

    public final hm0 transferListener;

    public MediaItem mediaItem;

    public s40 mediaSourceInfo;

    public boolean pendingSourceInfo;

    public long pendingDurationUs;

    public boolean timelineChanged;

    public boolean placeholder;

    public boolean released;

    public MediaSourceHolder(
            final MediaItem mediaItem,
            final h20 allocatorFactory,
            final x81 mediaSourceFactory,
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
    public final MediaPeriod createPeriod(final MediaPeriodId id, final d6 allocator, final long startPositionUs) {
        final i20 dataSource = this.allocatorFactory.d();
        final s40 mediaSourceInfo = this.mediaSourceInfo;
        if (mediaSourceInfo != null) {
            dataSource.D(mediaSourceInfo);
        }
        final LocalConfiguration config = this.getMediaItem().localConfiguration;
        config.getClass();
        final Object ignored = ProgressiveMediaPeriod.ICY_METADATA_HEADERS;
        this.g.getClass();
        return new ProgressiveMediaPeriod(config.uri, dataSource, new d6(6, (vg0) this.mediaSourceFactory.b), this.loadErrorHandler, new EventDispatcher(this.d.listenerAndHandlers, 0, id), this.drmSessionManager, a(id), this, allocator, this.continueLoadingCount, this.transferListener, ThreadUtils.msToUs(config.imageDurationMs), null);
    }

    @Override
    public final synchronized MediaItem getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public final void prepareSourceInternal(final s40 mediaSourceInfo) {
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

    public final void updateSourceInfo(long pendingDurationUs, final t02 state, final boolean placeholder) {
        if (this.released) {
            if (state.d()) {
                return;
            }
        }
        this.released = (state.d() ^ true);
        if (pendingDurationUs == -9223372036854775807L) {
            pendingDurationUs = this.pendingDurationUs;
        }
        final boolean changed = state.c();
        if (this.pendingSourceInfo || this.pendingDurationUs != pendingDurationUs || this.timelineChanged != changed || this.placeholder != placeholder) {
            this.pendingDurationUs = pendingDurationUs;
            this.timelineChanged = changed;
            this.placeholder = placeholder;
            this.pendingSourceInfo = false;
            this.refreshSourceInfo();
        }
    }
}
