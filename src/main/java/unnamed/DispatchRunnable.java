/*
 * Packs many unrelated deferred jobs into one Runnable: the integer kind chosen at construction
 * selects which branch of run executes, and target holds the single object that branch casts and
 * acts on. The jobs include releasing WebRTC renderers and frame buffers, closing streams,
 * counting down latches, refreshing the audio session id, resetting bandwidth estimates after a
 * network change, pumping bytes from a source to a sink, sending process lifecycle events and
 * loading emoji font metadata. Callers must pair each kind with a target of the type its branch
 * expects, because run casts without checking. Any throwable that escapes a branch is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.valsaza.webrtc.record.FrameCapturer;
import com.galdavia.galdavia_app.MatrixNotificationBackgroundService;
import com.galdavia.galdavia_app.MemoryCameraActivity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugins.videoplayer.ExoPlayerEventListener;

import java.io.Closeable;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoFrame;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    /**
     * General constructor: kind must match a case in run, or be a kind that the default branch
     * handles, with target of that branch's type.
     */
    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sets kind 5, so run delivers the queued message on the thread that runs this.
     */
    public DispatchRunnable(PlaybackSession owner, QueuedMessage target) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * Kind 29 has no case of its own, so run sends it to the default branch, which expects a
     * CaptureSession target.
     */
    public DispatchRunnable(CaptureSession target, CaptureOptions options) {
        this.kind = 29;
        this.target = target;
    }

    /**
     * Sets kind 4, so run sends an analytics event built from the session's analytics dispatcher.
     */
    public DispatchRunnable(PlaybackSession target, int param) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Loads emoji metadata for the FontLoader target. It fetches the font, builds a Typeface from
     * it, maps the font file and parses the metadata. It then reports to the loader's callback
     * either onLoaded with the result or onFailed with any throwable. cleanup is called on both
     * paths.
     */
    private final void loadEmojiMetadata() {
        FontLoader loader = (FontLoader) target;
        synchronized (loader.lock) {
            // Returns before any font work when no callback is registered. The lock is released
            // before the slow fetch and parse.
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo font = loader.fetchFont();
            int result = font.resultCode;
            if (result == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any non-zero result code aborts the load. This exception is caught by the outer
            // catch and passed to onFailed.
            if (result != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + result + ")");
            }
            EmojiMetadata metadata;
            try {
                int traceLevel = TraceConfig.level;
                // Opens the outer trace section, which the finally at the end of this try closes.
                // The inner sections are closed by their own finally blocks, so the sections nest
                // correctly even when a step throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontProviderHelper helper = loader.fontProviderHelper;
                Context context = loader.context;
                helper.getClass();
                FontInfo[] fonts = new FontInfo[]{font};
                TypefaceImpl impl = TypefaceImplHolder.impl;
                TraceUtil.begin("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = impl.create(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer buffer = FontFiles.map(loader.context, font.uri);
                // Both the mapped font bytes and the Typeface are needed to build the metadata, so
                // a missing one is treated as a failed load.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new EmojiMetadata(typeface, MetadataParser.parse(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock, so a callback cleared during the load is
            // not called.
            synchronized (loader.lock) {
                LoadCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            loader.cleanup();
        } catch (Throwable thr) {
            synchronized (loader.lock) {
                LoadCallback callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(thr);
                }
            }
            loader.cleanup();
        }
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    EglRenderer.h((EglRenderer) target);
                    return;
                case 1:
                    ((EglBase.EglConnection) target).release();
                    return;
                case 2:
                    ExoPlayerEventListener.a((ExoPlayerEventListener) target);
                    return;
                // Kind 3 gets a fresh audio session id and, only if it differs from the cached
                // one, updates both copies of the state and tells the internal player.
                case 3: {
                    MediaPlayerCore player = (MediaPlayerCore) target;
                    ThreadStateHolder sessionState = player.audioSessionState;
                    Context context = player.context;
                    String tag = ThreadUtils.tag;
                    int audioSessionId = AudioManagers.get(context).generateAudioSessionId();
                    // An id of -1 from generateAudioSessionId (AudioManager's error value) is
                    // stored as 0.
                    if (audioSessionId == -1) {
                        audioSessionId = 0;
                    }
                    sessionState.getClass();
                    Looper looper = Looper.myLooper();
                    Object currentSessionId;
                    // The cached id is read from the state copy that belongs to the current
                    // thread's looper. checkState requires that any other caller is on the
                    // foreground looper.
                    if (looper == ((LooperHandler) sessionState.backgroundHandler).handler.getLooper()) {
                        currentSessionId = sessionState.backgroundState;
                    } else {
                        Equality.checkState(looper == ((LooperHandler) sessionState.foregroundHandler).handler.getLooper());
                        currentSessionId = sessionState.foregroundState;
                    }
                    // When the id is unchanged, nothing is posted or sent.
                    if (((Integer) currentSessionId).intValue() != audioSessionId) {
                        Integer boxedSessionId = Integer.valueOf(audioSessionId);
                        sessionState.foregroundState = boxedSessionId;
                        StateUpdateRunnable update = new StateUpdateRunnable(sessionState, boxedSessionId, 0);
                        LooperHandler backgroundHandler = (LooperHandler) sessionState.backgroundHandler;
                        // The background copy is updated only while its looper thread is still
                        // alive, because posting to a dead thread would not run.
                        if (backgroundHandler.handler.getLooper().getThread().isAlive()) {
                            backgroundHandler.post(update);
                        }
                        LooperHandler playbackHandler = player.internalPlayer.handler;
                        playbackHandler.getClass();
                        PooledMessage pooledMessage = LooperHandler.obtainPooledMessage();
                        Handler handler = playbackHandler.handler;
                        Message message = handler.obtainMessage(40, audioSessionId, 0);
                        pooledMessage.message = message;
                        message.getClass();
                        // Message 40 carries the new id as arg1 and goes to the front of the
                        // player's queue, so it is handled before messages already waiting.
                        handler.sendMessageAtFrontOfQueue(message);
                        pooledMessage.recycle();
                    }
                    return;
                }
                case 4: {
                    AnalyticsDispatcher analyticsCollector = ((PlaybackSession) target).analytics;
                    analyticsCollector.sendEvent(analyticsCollector.currentEventTime(), 1034, new EventInvoker(3));
                    return;
                }
                // Kind 5 runs the queued message's handler directly. The finally marks the message
                // processed even when handleMessage throws.
                case 5: {
                    QueuedMessage queuedMessage = (QueuedMessage) target;
                    try {
                        if (false) {
                            throw (PlaybackFailure) null;
                        }
                        synchronized (queuedMessage) {
                        }
                        try {
                            queuedMessage.target.handleMessage(queuedMessage.type, queuedMessage.payload);
                        } finally {
                            queuedMessage.markProcessed(true);
                        }
                    } catch (PlaybackFailure failure) {
                        PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.",
                                failure);
                        ErrorReporter2.propagate(failure);
                    }
                    return;
                }
                case 6:
                    loadEmojiMetadata();
                    return;
                case 7:
                    FrameCapturer.a((FrameCapturer) target);
                    return;
                case 8:
                    ((QueuedAction) target).runAction();
                    return;
                case 9: {
                    // Under the scheduler lock, kind 9 clears the pending task and submits the
                    // single queued request, if there is one, leaving no request queued.
                    RequestScheduler scheduler = (RequestScheduler) target;
                    synchronized (scheduler.lock) {
                        scheduler.pendingTask = null;
                        PendingRequest request = scheduler.queuedRequest;
                        if (request != null) {
                            scheduler.queuedRequest = null;
                            scheduler.submit(request);
                        }
                    }
                    return;
                }
                case 10:
                    ((VideoFrame.I420Buffer) target).release();
                    return;
                case 11: {
                    RegistryClient client = (RegistryClient) target;
                    // Does nothing until the client has a session. Otherwise it refreshes the
                    // client and notifies registry entries.
                    if (client.session != null) {
                        client.refresh();
                        EntryRegistry registry = client.registry;
                        registry.getClass();
                        Set keys = client.keys;
                        Object lock = registry.lock;
                        synchronized (lock) {
                            // A null key set means every entry in the registry. With an explicit
                            // set, keys that are no longer in the registry are skipped.
                            for (Iterator iterator = (keys == null ? registry.entries.keySet() : keys).iterator(); iterator.hasNext();) {
                                EntryKey key = (EntryKey) iterator.next();
                                if (registry.entries.containsKey(key)) {
                                    registry.notifyEntry(registry.entries.get(key));
                                }
                            }
                        }
                    }
                    return;
                }
                case 12: {
                    InputStream stream = (InputStream) target;
                    // Kinds 12 and 13 close the target and ignore any exception from close.
                    try {
                        stream.close();
                    } catch (Exception e) {
                    }
                    return;
                }
                case 13: {
                    Closeable closeable = (Closeable) target;
                    try {
                        closeable.close();
                    } catch (Exception e) {
                    }
                    return;
                }
                case 14: {
                    MatrixNotificationBackgroundService service = (MatrixNotificationBackgroundService) target;
                    MatrixNotificationBackgroundService instance = MatrixNotificationBackgroundService.activeInstance;
                    // Finishes the service's job with false and no extra values.
                    service.finishJob(false, null, null, null);
                    return;
                }
                case 15: {
                    NamedPayload exportArgs = (NamedPayload) target;
                    BinaryMessenger messenger = PluginChannel.messenger;
                    Context context = (Context) exportArgs.first;
                    String value = (String) exportArgs.second;
                    // getClass acts as a null check: a null context or value throws here, before
                    // anything is posted to the main handler.
                    context.getClass();
                    value.getClass();
                    PluginChannel.mainHandler.post(new TaskRunnable(20, context, value));
                    return;
                }
                case 16:
                    ((ThrottledAction) target).scheduled = false;
                    return;
                case 17: {
                    // Kind 17 handles a network type change. It runs only while the listener
                    // reference still holds a meter.
                    NetworkTypeUpdate update = (NetworkTypeUpdate) target;
                    MeterListener listener = update.meterRef.get();
                    if (listener != null) {
                        int networkType = update.observer.getNetworkType();
                        BandwidthEstimator meter = listener.meter;
                        synchronized (meter) {
                            int previousType = meter.networkType;
                            // The meter is updated only when no type is known yet (0) or resets on
                            // change are allowed, and also the type really changed or no country
                            // code has been stored yet.
                            if ((previousType == 0 || meter.resetOnNetworkChange)
                                    && (previousType != networkType || meter.countryCode == null)) {
                                meter.networkType = networkType;
                                // For network types 0, 1 and 8, only the stored type changes.
                                // Every other type also resets the estimate and the sampling
                                // counters.
                                if (networkType != 1 && networkType != 0 && networkType != 8) {
                                    if (meter.countryCode == null) {
                                        Context context = meter.context;
                                        String tag = ThreadUtils.tag;
                                        String countryCode;
                                        TelephonyManager telephonyManager;
                                        String networkCountryIso;
                                        // The country comes from the telephony network ISO code
                                        // when one is available. Otherwise it comes from the
                                        // default locale. Either way it is upper-cased and looked
                                        // up only once.
                                        if (context != null
                                                && (telephonyManager = (TelephonyManager) context.getSystemService("phone"))
                                                != null
                                                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                            countryCode = TextCase.upper(networkCountryIso);
                                        } else {
                                            countryCode = TextCase.upper(Locale.getDefault().getCountry());
                                        }
                                        meter.countryCode = countryCode;
                                    }
                                    meter.bitrateEstimate = meter.initialBitrateEstimate(networkType);
                                    meter.clock.getClass();
                                    long now = SystemClock.elapsedRealtime();
                                    // Reports the sample in progress before resetting. Its elapsed
                                    // time counts only while transfers are active: with
                                    // activeCount 2, sampleStartMs 1000 and now 1500, the sample
                                    // is 500 ms. With no active transfer it is 0.
                                    meter.notifyBandwidthSample(meter.activeCount > 0 ? (int) (now - meter.sampleStartMs) : 0, meter.sampleBytes, meter.bitrateEstimate);
                                    meter.sampleStartMs = now;
                                    meter.sampleBytes = 0L;
                                    meter.totalElapsedMs = 0L;
                                    meter.totalBytes = 0L;
                                    // Clears the percentile window so that estimates made after
                                    // the change are not mixed with samples from the old network.
                                    PercentileWindow window = meter.percentileWindow;
                                    window.samples.clear();
                                    window.sortOrder = -1;
                                    window.nextIndex = 0;
                                    window.totalWeight = 0;
                                }
                            }
                        }
                    }
                    return;
                }
                case 18: {
                    // Kind 18 copies chunks from the worker's source to its sink on this thread
                    // until a command or a read or write error ends the loop.
                    ByteStreamWorker worker = (ByteStreamWorker) target;
                    ByteSource source = worker.source;
                    if (source != null) {
                        ByteSink sink = worker.sink;
                        if (sink != null) {
                            boolean paused = false;
                            Throwable failure;
                            // Copies chunks from the source to the sink until a stop or fail command arrives.
                            while (true) {
                                LinkedBlockingQueue commands = worker.commands;
                                // While paused, take blocks until the next command instead of
                                // spinning. While running, poll returns null at once so copying
                                // continues.
                                WorkerCommand command = (WorkerCommand) (paused ? commands.take() : commands.poll());
                                if (command != null) {
                                    if (command.equals(PauseCommand.INSTANCE)) {
                                        paused = true;
                                    } else {
                                        if (!command.equals(ResumeCommand.INSTANCE)) {
                                            if (command instanceof StopCommand) {
                                                // A stop command hands finishing to a posted
                                                // WorkerTask and ends the loop without any error
                                                // handling.
                                                worker.post(new WorkerTask(7, worker, command));
                                                return;
                                            }
                                            if (command instanceof FailCommand) {
                                                failure = ((FailCommand) command).error;
                                                break;
                                            }
                                            WhenBranches.unmatched();
                                            return;
                                        }
                                        paused = false;
                                    }
                                }
                                if (paused) {
                                    continue;
                                }
                                try {
                                    byte[] chunk = source.read();
                                    // Empty chunks are skipped without calling the sink.
                                    if (chunk.length == 0) {
                                        continue;
                                    }
                                    sink.write(chunk);
                                    continue;
                                } catch (Exception e) {
                                    failure = e;
                                }
                                break;
                            }
                            // After a failure, the failure is reported through a posted task and
                            // the listener. Commands are then discarded until a StopCommand
                            // arrives, whose status and completion finish the worker together with
                            // the failure.
                            worker.post(new SimpleTask(8));
                            worker.listener.invoke(worker, new ErrorResult(failure));
                            WorkerCommand next;
                            do {
                                next = (WorkerCommand) worker.commands.take();
                            } while (!(next instanceof StopCommand));
                            StopCommand stop = (StopCommand) next;
                            worker.finish(stop.status, failure, stop.completion);
                            return;
                        }
                        // A missing source or sink is reported, and nothing is copied.
                        ErrorReporter2.report("Required value was null.");
                    } else {
                        ErrorReporter2.report("Required value was null.");
                    }
                    return;
                }
                case 19:
                    PlatformViewsController.b((PlatformViewsController) target);
                    return;
                case 20:
                    ((RequestTracker) target).pendingCount--;
                    return;
                case 21:
                    ((UpdateTask) target).update();
                    return;
                case 22: {
                    ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) target;
                    LifecycleDispatcher lifecycleRegistry = tracker.registry;
                    // Kind 22 sends ON_PAUSE when no activity is resumed. ON_STOP is sent only
                    // when none is started and a pause was already sent. With resumedCount 0 and
                    // startedCount 1, only ON_PAUSE goes out.
                    if (tracker.resumedCount == 0) {
                        tracker.pauseSent = true;
                        lifecycleRegistry.dispatch(LifecycleEvent.ON_PAUSE);
                    }
                    if (tracker.startedCount == 0 && tracker.pauseSent) {
                        lifecycleRegistry.dispatch(LifecycleEvent.ON_STOP);
                        tracker.stopSent = true;
                    }
                    return;
                }
                case 23:
                    ScreenCapturerAndroid.a((ScreenCapturerAndroid) target);
                    return;
                case 24:
                    ((DeferredCall) target).invoke();
                    return;
                case 25:
                    ((RefreshTask) target).refresh();
                    return;
                case 26: {
                    // A null observer map means there is nobody to notify. Otherwise each observer
                    // is told of the change.
                    AbstractMap observers = ((ObserverHost) target).observers;
                    if (observers != null) {
                        for (StateObserver observer : (Collection<StateObserver>) observers.values()) {
                            observer.notifyChanged();
                        }
                    }
                    return;
                }
                case 27:
                    ((CountDownLatch) target).countDown();
                    return;
                case 28:
                    ((NotificationCallHandler) target).releaseCall();
                    return;
                // Handles kind 29 and any kind without its own case, treating target as a
                // CaptureSession. With a callback, it posts an ActivityTask to the host activity's
                // UI thread. Without one, it reports an error.
                default: {
                    CaptureCallback callback = ((CaptureSession) target).callback;
                    if (callback != null) {
                        MemoryCameraActivity activity = (MemoryCameraActivity) callback.host;
                        activity.runOnUiThread(new ActivityTask(activity, 1));
                    } else {
                        ErrorReporter2.report("One and only one callback is allowed.");
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves run as the original object rather
            // than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as it is. The
        // RuntimeException return type only allows callers to write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
