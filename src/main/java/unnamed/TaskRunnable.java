/*
 * A Runnable that runs one of many small jobs picked by kind, each casting target and argument to
 * the types that job needs, so a mismatched pairing fails with ClassCastException. The jobs cover:
 * creating GL-backed input and output surfaces; logging surface termination; applying player state
 * updates; replying on Flutter method channels; forwarding playback metrics events; starting a
 * session refresh; queueing byte cursors; and binding a camera provider in an activity. The locals
 * position and discontinuity are shared only by the player-update case, and none only by the
 * session case.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Size;
import android.view.Surface;
import android.widget.TextView;

import com.valsaza.webrtc.record.MediaRecorderImpl;
import com.galdavia.galdavia_app.MemoryCameraActivity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.webrtc.EglRenderer;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 28 each have their own case in run; any other value falls to the default
     * camera-binding job.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long position = -9223372036854775807L;
        boolean discontinuity = true;
        Object none = null;
        switch (kind) {
            case 0:
                {
                    SurfaceRenderer renderer = (SurfaceRenderer) this.target;
                    SurfaceCallback request = (SurfaceCallback) this.argument;
                    // The input count rises before the surface is handed out; InputSurfaceRelease
                    // receives the renderer, request, texture and surface together so it can act
                    // on all of them once the surface is released.
                    renderer.inputSurfaceCount++;
                    GlRenderer glRenderer = renderer.glRenderer;
                    // The SurfaceTexture is bound to glRenderer's texture id, so the renderer's
                    // initialization and GL-thread checks run before it is created.
                    GlUtils.checkInitialized(glRenderer.initialized, true);
                    GlUtils.checkGlThread(glRenderer.glThread);
                    SurfaceTexture texture = new SurfaceTexture(glRenderer.textureId);
                    Size resolution = request.resolution;
                    // Sizes the producer's buffers to the requested resolution, so frames written
                    // into the Surface match what the request asked for.
                    texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                    Surface surface = new Surface(texture);
                    GlExecutor executor = renderer.glExecutor;
                    request.setTransformListener(executor, new IndexedConsumer(4, renderer, request));
                    request.provideSurface(surface, executor, new InputSurfaceRelease(renderer, request, texture, surface));
                    // Frame-available callbacks reach the renderer on glHandler's thread, the same
                    // renderer that owns the texture id.
                    texture.setOnFrameAvailableListener(renderer, renderer.glHandler);
                    return;
                }
            case 1:
                {
                    VideoEventDispatcher dispatcher = (VideoEventDispatcher) this.target;
                    VideoDimensions size = (VideoDimensions) this.argument;
                    ((VideoOutput) dispatcher.owner).listener.onVideoSizeChanged(size);
                    return;
                }
            case 2:
                {
                    DeferredSurface surface = (DeferredSurface) this.target;
                    String stackTrace = (String) this.argument;
                    try {
                        // Blocks until the termination future completes. On normal completion it
                        // decrements activeCount and logs the new value with totalCount.
                        surface.terminationFuture.get();
                        surface.logCounts(DeferredSurface.activeCount.decrementAndGet(), DeferredSurface.totalCount.get(), "Surface terminated");
                        return;
                    } catch (Exception e) {
                        CameraLog.error("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                        synchronized (surface.lock) {
                            Object[] formatArgs = new Object[3];
                            Boolean closed = surface.closed;
                            int useCount = surface.useCount;
                            formatArgs[0] = surface;
                            formatArgs[1] = closed;
                            formatArgs[2] = useCount;
                            throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                    formatArgs), e);
                        }
                    }
                }
            case 3:
                {
                    VideoRenderer renderer = (VideoRenderer) this.target;
                    SurfaceCallback request = (SurfaceCallback) this.argument;
                    renderer.inputSurfaceCount++;
                    DualGlRenderer glRenderer = renderer.glRenderer;
                    // primary chooses which of the two texture ids backs the new SurfaceTexture.
                    boolean primary = request.primary;
                    Size resolution = request.resolution;
                    GlUtils.checkInitialized(glRenderer.initialized, true);
                    GlUtils.checkGlThread(glRenderer.glThread);
                    SurfaceTexture texture = new SurfaceTexture(primary ? glRenderer.primaryTextureId : glRenderer.secondaryTextureId);
                    texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                    Surface surface = new Surface(texture);
                    request.provideSurface(surface, renderer.glExecutor, new DualSurfaceRelease(renderer, texture, surface));
                    // The primary texture is only stored; only the secondary texture gets a
                    // frame-available listener on glHandler.
                    if (primary) {
                        renderer.primaryTexture = texture;
                    } else {
                        renderer.secondaryTexture = texture;
                        texture.setOnFrameAvailableListener(renderer, renderer.glHandler);
                    }
                    return;
                }
            case 4:
                {
                    VideoRenderer renderer = (VideoRenderer) this.target;
                    SurfaceSink sink = (SurfaceSink) this.argument;
                    // The sink supplies the output surface, with a callback run on glExecutor.
                    // That surface is registered with the GL renderer before the sink-to-surface
                    // pair is recorded in outputSurfaces.
                    Surface surface = sink.getSurface(renderer.glExecutor, new IndexedCallback(2, renderer, sink));
                    renderer.glRenderer.registerOutputSurface(surface);
                    renderer.outputSurfaces.put(sink, surface);
                    return;
                }
            case 5:
                EglRenderer.a((EglRenderer) this.target, (Runnable) this.argument);
                return;
            case 6:
                EglRenderer.d((EglRenderer) this.target, (CountDownLatch) this.argument);
                return;
            case 7:
                {
                    PlayerImpl player = (PlayerImpl) this.target;
                    PlayerUpdate update = (PlayerUpdate) this.argument;
                    // Acknowledged operations are subtracted from the pending count, and the
                    // update is applied only when the count reaches zero. Example: with 3 pending,
                    // an update acking 2 leaves 1 and is only recorded; the next update acking 1
                    // brings the count to 0 and is applied.
                    int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                    if (update.positionDiscontinuity) {
                        // The reason from the latest update flagged as a discontinuity is kept, so
                        // it survives until a later update brings the pending count to zero.
                        player.discontinuityReason = update.discontinuityReason;
                        player.pendingDiscontinuity = true;
                    }
                    if (pendingAcks == 0) {
                        MediaTimeline timeline = update.playbackState.timeline;
                        boolean wasEmpty = player.playbackState.timeline.isEmpty();
                        int windowIndex = -1;
                        // Only when the timeline changes from non-empty to empty are the masking
                        // window index and position reset to -1 and 0.
                        if (!wasEmpty && timeline.isEmpty()) {
                            player.maskingWindowIndex = -1;
                            player.maskingPositionMs = 0L;
                        }
                        if (!timeline.isEmpty()) {
                            // A non-empty timeline must be a PlaylistTimeline holding one child
                            // timeline per source holder; the state check enforces equal counts
                            // before each holder takes its child by index.
                            List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                            StateChecks.checkState(timelines.size() == player.holders.size());
                            for (int index = 0; index < timelines.size(); index++) {
                                ((SourceHolder) player.holders.get(index)).timeline = (MediaTimeline) timelines.get(index);
                            }
                        }
                        if (player.pendingDiscontinuity) {
                            int bothEmpty = update.playbackState.timeline.isEmpty() && player.playbackState.timeline.isEmpty() ? 1 : 0;
                            boolean samePeriod = update.playbackState.periodId.isSameAs(player.playbackState.periodId);
                            int samePosition = update.playbackState.startPositionUs == player.playbackState.positionUs ? 1 : 0;
                            // The discontinuity is dropped when both timelines are empty, or when
                            // the period is the same and the update's start position equals the
                            // current position.
                            if (bothEmpty != 0 || samePeriod && samePosition != 0) {
                                discontinuity = false;
                            }
                            if (discontinuity) {
                                windowIndex = player.currentWindowIndex();
                                // For a non-ad period, getPeriodByUid fills player.period and the
                                // reported position is the start position plus positionInWindowUs.
                                // Example: 2,000,000 + 500,000 gives 2,500,000. For ads or an
                                // empty timeline, the start position is used as is.
                                if (!timeline.isEmpty() && !update.playbackState.periodId.isAd()) {
                                    PlaybackState state = update.playbackState;
                                    PeriodId periodId = state.periodId;
                                    long startPositionUs = state.startPositionUs;
                                    Object periodUid = periodId.periodUid;
                                    PeriodInfo period = player.period;
                                    timeline.getPeriodByUid(periodUid, period);
                                    position = startPositionUs + period.positionInWindowUs;
                                } else {
                                    position = update.playbackState.startPositionUs;
                                }
                            }
                        } else {
                            // Without a pending discontinuity, the position and window index stay
                            // at their initial values and no discontinuity is reported.
                            position = -9223372036854775807L;
                            windowIndex = -1;
                            discontinuity = false;
                        }
                        // The flag is cleared before updatePlaybackInfo, so the next batch of
                        // acknowledgements starts without a pending discontinuity.
                        player.pendingDiscontinuity = false;
                        player.updatePlaybackInfo(update.playbackState, 1, discontinuity, player.discontinuityReason, position, windowIndex);
                    }
                    return;
                }
            case 8:
                {
                    SaveResult saveResult = (SaveResult) this.target;
                    MethodChannel.Result result = (MethodChannel.Result) this.argument;
                    // Replies exactly once on the Flutter result: true when saved, otherwise an
                    // error with code "write".
                    if (saveResult.saved) {
                        result.success(Boolean.TRUE);
                    } else {
                        result.error("write", "Cannot save document", null);
                    }
                    return;
                }
            case 9:
                {
                    ResultHolder holder = (ResultHolder) this.target;
                    Object value = this.argument;
                    // Passes the argument unchanged, null included, as the success value of the
                    // holder's result.
                    holder.result.success(value);
                    return;
                }
            case 10:
                ((StateTracker) this.target).onStateUpdate((StateSnapshot) this.argument);
                return;
            case 11:
                {
                    KeyTracker tracker = (KeyTracker) this.target;
                    String key = (String) this.argument;
                    // The tracker must be started. The key is removed in either case, but the
                    // refresh runs only when a listener is set.
                    StateChecks.checkState(tracker.started);
                    tracker.activeKeys.remove(key);
                    if (tracker.listener != null) {
                        tracker.refresh(-9223372036854775807L);
                    }
                    return;
                }
            case 12:
                {
                    PlaylistRefresher refresher = (PlaylistRefresher) this.target;
                    PlaylistRequest request = (PlaylistRequest) this.argument;
                    OwnerRef ownerRef = refresher.owner;
                    Uri url = request.url;
                    // The bundle is looked up by the request's URL; if no bundle is registered for
                    // it, nothing is loaded.
                    PlaylistBundle bundle = ((PlaylistManager) ownerRef.manager).tracker.playlistBundles.get(url);
                    if (bundle != null) {
                        PlaylistBundle.loadPlaylist(bundle, url, true);
                    }
                    return;
                }
            case 13:
                {
                    ResourceHandle first = (ResourceHandle) this.target;
                    ResourceHandle second = (ResourceHandle) this.argument;
                    // The first handle must be non-null and is released first; the second is
                    // optional.
                    first.release();
                    if (second != null) {
                        second.release();
                    }
                    return;
                }
            case 14:
                {
                    AnimationScheduler scheduler = (AnimationScheduler) this.target;
                    AnimationStep step = (AnimationStep) this.argument;
                    AnimationTarget animationTarget = scheduler.target;
                    // Without an attached target, the step is dropped rather than queued.
                    if (animationTarget != null) {
                        animationTarget.playAnimation(step.index);
                    }
                    return;
                }
            case 15:
                {
                    TagSource source = (TagSource) this.target;
                    Dispatcher dispatcher = (Dispatcher) this.argument;
                    Set tags = new HashSet<>();
                    if (source != null) {
                        tags.addAll((LinkedHashSet) source.tags);
                    }
                    ((DefaultHandler) dispatcher.handler).getClass();
                    return;
                }
            case 16:
                {
                    LiveValueHolder holder = (LiveValueHolder) this.target;
                    ValueObserver observer = (ValueObserver) this.argument;
                    ValueWrapper value = (ValueWrapper) ((ObservableValue) holder.source).getValue();
                    // A null wrapper means no value yet, and the observer is not called; a
                    // non-null wrapper passes its inner value, which may itself be null.
                    if (value != null) {
                        observer.onValue(value.value);
                    }
                    return;
                }
            case 17:
                {
                    Map.Entry entry = (Map.Entry) this.target;
                    ValueWrapper value = (ValueWrapper) this.argument;
                    // The entry's key is the observer; the entry's value is not read here.
                    ValueObserver observer = (ValueObserver) entry.getKey();
                    observer.onValue(value.value);
                    return;
                }
            case 18:
                ((MethodChannel.Result) this.target).error("stopLocalRecording", ((Throwable) this.argument).getMessage(), null);
                return;
            case 19:
                {
                    ((MatrixExportManager) this.target).prepare((Uri) this.argument, null, null);
                    return;
                }
            case 20:
                {
                    Context context = (Context) this.target;
                    String json = (String) this.argument;
                    BinaryMessenger messenger = SessionRefresher.messenger;
                    // There are three paths. Nothing happens before SessionRefresher is ready. If
                    // a session already exists, the JSON and the application context are stored as
                    // pendingArgs. Otherwise a new session is requested for the JSON's "scope".
                    if (!SessionRefresher.isReady()) {
                        LinkedHashSet events = ClaimValidator.knownEvents;
                    } else if (SessionRefresher.session != null) {
                        Context applicationContext = context.getApplicationContext();
                        SessionRefresher.pendingArgs = new NamedPayload(applicationContext, json);
                    } else {
                        Object scope;
                        try {
                            // A parse failure or a missing "scope" key is captured as an
                            // ErrorResult, which makes scopeValue null and ends the job without a
                            // request.
                            scope = new JSONObject(json).getString("scope");
                        } catch (Throwable e) {
                            scope = new ErrorResult(e);
                        }
                        String scopeValue = (String) (scope instanceof ErrorResult ? null : scope);
                        if (scopeValue != null) {
                            Object result;
                            try {
                                // The ownership deadline is 120000 ms, or 120 s, after the current
                                // elapsedRealtime.
                                result = NotificationAccessGate.INSTANCE.requestOwnership(context, scopeValue, SystemClock.elapsedRealtime() + 120000L, true);
                            } catch (Throwable e) {
                                result = new ErrorResult(e);
                            }
                            if (NullChecks.exceptionOrNull(result) != null) {
                                LinkedHashSet events = ClaimValidator.knownEvents;
                            }
                            // Only a successful result is used as the session; an ErrorResult
                            // becomes null and no session is stored.
                            PendingSession session = (PendingSession) (!(result instanceof ErrorResult) ? result : none);
                            if (session == null) {
                                LinkedHashSet events = ClaimValidator.knownEvents;
                            } else {
                                SessionRefresher.session = session;
                                SessionRefresher.pointer = json;
                                // The session and its JSON are stored first. The refresh task is
                                // then posted 95000 ms later, which is 25 s before the 120 s
                                // deadline passed to requestOwnership.
                                SessionRefresher.mainHandler.postDelayed(SessionRefresher.refreshTask, 95000L);
                                try {
                                    MethodChannel channel = SessionRefresher.channel;
                                    if (channel != null) {
                                        // The "refresh" call is made only when a channel is set;
                                        // any exception while invoking it resets SessionRefresher.
                                        channel.invokeMethod("refresh", session.requestId, new RefreshCallback(session));
                                    }
                                } catch (Exception e) {
                                    SessionRefresher.reset();
                                }
                            }
                        }
                    }
                    return;
                }
            case 21:
                {
                    CursorQueue queue = (CursorQueue) this.target;
                    ByteCursor cursor = (ByteCursor) this.argument;
                    // The cursor is always queued, but advance runs only while position is
                    // non-negative; otherwise the cursor waits in pending.
                    queue.pending.add(cursor);
                    if (queue.position >= 0) {
                        queue.advance();
                    }
                    return;
                }
            case 22:
                // Cases 22 to 26 hand one metrics event type each to the matching static report
                // method on the reporter.
                PlaybackMetricsReporter.reportTrackChange((PlaybackMetricsReporter) this.target, (TrackChangeEvent) this.argument);
                return;
            case 23:
                PlaybackMetricsReporter.reportNetworkEvent((PlaybackMetricsReporter) this.target, (NetworkEvent) this.argument);
                return;
            case 24:
                PlaybackMetricsReporter.reportPlaybackError((PlaybackMetricsReporter) this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 25:
                PlaybackMetricsReporter.reportPlaybackMetrics((PlaybackMetricsReporter) this.target, (PlaybackMetrics) this.argument);
                return;
            case 26:
                PlaybackMetricsReporter.reportPlaybackState((PlaybackMetricsReporter) this.target, (PlaybackStateEvent) this.argument);
                return;
            case 27:
                MediaRecorderImpl.a((MediaRecorderImpl) this.target, (Runnable) this.argument);
                return;
            case 28:
                ((UpdateConsumer) this.target).accept((Update) this.argument);
                return;
            default:
                {
                    MemoryCameraActivity memoryCameraActivity = (MemoryCameraActivity) this.target;
                    PendingResult providerFuture = (PendingResult) this.argument;
                    // Nothing happens once the activity is stopped or finishing. Otherwise it
                    // reads the provider from the pending result, stores it, and binds the camera.
                    if (!memoryCameraActivity.stopped && !memoryCameraActivity.isFinishing()) {
                        try {
                            memoryCameraActivity.cameraProvider = (CameraProvider) providerFuture.get();
                            memoryCameraActivity.bindCamera();
                        } catch (Exception e) {
                            TextView hintView = memoryCameraActivity.hintView;
                            if (hintView == null) {
                                // If throwUninitialized returns, throw null raises a
                                // NullPointerException, so setText is never reached with a null
                                // view.
                                Equality.throwUninitialized("hint");
                                throw null;
                            }
                            hintView.setText("\u76f8\u673a\u6682\u4e0d\u53ef\u7528\uff0c\u53ef\u53d6\u6d88\u8fd4\u56de");
                        }
                    }
                    return;
                }
        }
    }
}
