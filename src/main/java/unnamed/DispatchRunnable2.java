/*
 * Holds one of many small deferred actions in a single Runnable, so that instances can be posted
 * to handlers and executors. An integer kind picks the branch that run() executes, and three
 * untyped slots carry that branch's inputs. The branches cover audio track teardown, callback
 * delivery, fragment transition completion, font loading, document import, export confirmation,
 * camera capture display, music session startup and more. Constructors only fill the slots, and
 * each branch casts them back, so the kind and the slot order given at construction must match
 * what that branch expects. Some branches post a new instance, for example kind 21 posting kind 22
 * to the export manager's handler.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.valsaza.webrtc.GetUserMediaImpl;
import com.galdavia.galdavia_app.MemoryCameraActivity;

import io.flutter.plugin.common.MethodChannel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.webrtc.EglRenderer;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Shared runnable that performs one of several small tasks, selected by {@link #kind}.
 */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Values 0 through 28 have their own case in run(). Any other value falls to the default
     * branch, which reads the slots as a map dispatcher, an entry batch and a map entry.
     */
    public final int kind;
    /**
     * The meaning of the three slots depends entirely on kind. A wrong pairing surfaces only as a
     * ClassCastException inside run(), not at construction.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Builds a kind 8 action with host, request and callback in slot order. When run, it submits
     * the request through the host's delegate and reports the outcome to the callback.
     */
    public DispatchRunnable2(ListenerHost host, Request request, ResultCallback callback) {
        kind = 8;
        Map map = Collections.EMPTY_MAP;
        this.arg1 = host;
        this.arg2 = request;
        this.arg3 = callback;
    }

    @Override
    public final void run() {
        // Every branch sits inside one try so that checked throwables, such as stream errors from
        // the kind 19 import, can leave run() through sneakyThrow even though run() declares none.
        try {
            switch (this.kind) {
                // A non-null error takes precedence, so the result list is delivered only when no
                // error was passed. A null list is handed on unchanged.
                case 0:
                    {
                        Throwable error = (Throwable) this.arg1;
                        CallbackHolder holder = (CallbackHolder) this.arg2;
                        List results = (List) this.arg3;
                        if (error != null) {
                            holder.callback.onError(error);
                        } else {
                            holder.callback.onResult(results);
                        }
                        return;
                    }
                // The finally block runs the release notification and the executor reference drop
                // even when flush or release throws. The throwable still propagates after that
                // cleanup.
                case 1:
                    {
                        AudioTrack audioTrack = (AudioTrack) this.arg1;
                        Handler handler = (Handler) this.arg2;
                        ReleaseListener releaseListener = (ReleaseListener) this.arg3;
                        try {
                            audioTrack.flush();
                            audioTrack.release();
                        } finally {
                            // The listener notification is posted only while the handler's looper
                            // thread is still running, so nothing is queued for a thread that has
                            // already ended.
                            if (handler.getLooper().getThread().isAlive()) {
                                handler.post(new PostTask(8, releaseListener));
                            }
                            // The shared executor is shut down once its last user is gone.
                            synchronized (SharedExecutor.LOCK) {
                                // The count is decremented under the lock, so concurrent releases
                                // cannot both see the same value. For example, with two users the
                                // first release leaves 1, and the second reaches 0, shuts the
                                // executor down and clears the field.
                                if (--SharedExecutor.refCount == 0) {
                                    ExecutorService executor = SharedExecutor.executor;
                                    executor.shutdown();
                                    SharedExecutor.executor = null;
                                }
                            }
                        }
                        return;
                    }
                case 2:
                    {
                        // Kinds 2 and 3 differ only in the processor entry point: the reference is
                        // resolved through ArrayUtil first, then passed with the sink to the event
                        // or the result path.
                        Processor processor = (Processor) this.arg1;
                        Reference reference = (Reference) this.arg2;
                        EventSink sink = (EventSink) this.arg3;
                        processor.dispatchEvent(ArrayUtil.resolve(reference), sink);
                        return;
                    }
                case 3:
                    {
                        Processor processor = (Processor) this.arg1;
                        Reference reference = (Reference) this.arg2;
                        ResultSink sink = (ResultSink) this.arg3;
                        processor.dispatchResult(ArrayUtil.resolve(reference), sink);
                        return;
                    }
                case 4:
                    {
                        // The search is linear and stops at the first entry whose key equals the
                        // given key. Objects.equals lets a null key match an entry with a null
                        // key. Every element is cast to NamedEntry, so the list must hold only
                        // those.
                        ArrayList entries = (ArrayList) this.arg1;
                        EntryPayload payload = (EntryPayload) this.arg2;
                        String key = (String) this.arg3;
                        try {
                            NamedEntry match = null;
                            int size = entries.size();
                            for (int index = 0; index < size; index++) {
                                Object candidate = entries.get(index);
                                if (Objects.equals(((NamedEntry) candidate).getKey(), key)) {
                                    match = (NamedEntry) candidate;
                                    break;
                                }
                            }
                            // When there is no match, or the match has no target, the payload is
                            // dropped without any signal. An IllegalArgumentException raised by
                            // the target is swallowed by the catch below.
                            if (match != null) {
                                EntryTarget target = match.getTarget();
                                if (target != null) {
                                    target.accept(payload);
                                }
                            }
                        } catch (IllegalArgumentException e) {
                            // ignored
                        }
                        return;
                    }
                case 5:
                    {
                        ViewGroup viewGroup = (ViewGroup) this.arg1;
                        View view = (View) this.arg2;
                        TransitionWrapper transitionWrapper = (TransitionWrapper) this.arg3;
                        // The view's pending transition is ended on its parent before the effect
                        // is reported complete. This lets the ViewGroup let go of the view it kept
                        // while the animation ran, and only then does the operation see the effect
                        // as finished.
                        viewGroup.endViewTransition(view);
                        ((FragmentInfo) transitionWrapper.effect.operation).completeEffect(transitionWrapper);
                        return;
                    }
                case 6:
                    {
                        FragmentInfo sourceInfo = (FragmentInfo) this.arg1;
                        FragmentInfo targetInfo = (FragmentInfo) this.arg2;
                        TransitionHost transitionHost = (TransitionHost) this.arg3;
                        FragmentRef sourceFragment = sourceInfo.fragment;
                        FragmentRef targetFragment = targetInfo.fragment;
                        boolean pop = transitionHost.pop;
                        FragmentTransitionImpl transitionImpl = TransitionSupport.PLATFORM;
                        // The pop flag decides whose enter transition callback is read: the target
                        // fragment's when popping, the source fragment's otherwise.
                        if (pop) {
                            targetFragment.getEnterTransitionCallback();
                        } else {
                            sourceFragment.getEnterTransitionCallback();
                        }
                        return;
                    }
                case 7:
                    {
                        ListenerHost host = (ListenerHost) this.arg1;
                        Runnable whenActive = (Runnable) this.arg2;
                        Runnable otherwise = (Runnable) this.arg3;
                        // The active flag is read when the action runs, not when it was built. A
                        // host that goes inactive in between gets the alternative runnable.
                        if (host.active) {
                            whenActive.run();
                        } else {
                            otherwise.run();
                        }
                        return;
                    }
                case 8:
                    {
                        ListenerHost host = (ListenerHost) this.arg1;
                        Request request = (Request) this.arg2;
                        Map map = Collections.EMPTY_MAP;
                        ResultCallback callback = (ResultCallback) this.arg3;
                        try {
                            // The callback is completed with null only after submit returns
                            // normally. A RuntimeException goes to fail(). Errors and other
                            // throwables bypass the callback and escape run() through the outer
                            // rethrow.
                            host.delegate.submit(request);
                            callback.complete(null);
                        } catch (RuntimeException e) {
                            callback.fail(e);
                        }
                        return;
                    }
                case 9:
                    {
                        ActionHost host = (ActionHost) this.arg1;
                        Request request = (Request) this.arg2;
                        Map map = Collections.EMPTY_MAP;
                        ResultCallback callback = (ResultCallback) this.arg3;
                        try {
                            // Same flow as kind 8, but the host is an ActionHost. Only a
                            // RuntimeException from submit reaches fail().
                            host.delegate.submit(request);
                            callback.complete(null);
                        } catch (RuntimeException e) {
                            callback.fail(e);
                        }
                        return;
                    }
                case 10:
                    {
                        ActionHost host = (ActionHost) this.arg1;
                        Runnable whenActive = (Runnable) this.arg2;
                        Runnable otherwise = (Runnable) this.arg3;
                        if (host.active) {
                            whenActive.run();
                        } else {
                            otherwise.run();
                        }
                        return;
                    }
                case 11:
                    // The slots are passed straight to static helpers on the renderer in the order
                    // renderer, latch, listener. Kind 12 differs only in the listener type.
                    EglRenderer.f((EglRenderer) this.arg1, (CountDownLatch) this.arg2, (EglRenderer.FrameListener) this.arg3);
                    return;
                case 12:
                    EglRenderer.b((EglRenderer) this.arg1, (CountDownLatch) this.arg2, (EglRenderer.RenderListener) this.arg3);
                    return;
                case 13:
                    {
                        EmojiFontConfig fontConfig = (EmojiFontConfig) this.arg1;
                        LoadCallback fontCallback = (LoadCallback) this.arg2;
                        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.arg3;
                        try {
                            // A missing provider is thrown inside the same try on purpose. This
                            // way the "not available" case and any loading failure both end in
                            // onFailed followed by executor shutdown.
                            FontProviderEntry providerEntry = FontProviders.find(fontConfig.context);
                            if (providerEntry == null) {
                                throw new RuntimeException("EmojiCompat font provider not available on this device.");
                            }
                            FontLoader fontState = providerEntry.loader;
                            // The executor is installed under the loader's own lock before load()
                            // is called, so the loader sees it when work begins.
                            synchronized (fontState.lock) {
                                fontState.executor = threadPoolExecutor;
                            }
                            providerEntry.loader.load(new FontLoadCallback(fontCallback, threadPoolExecutor));
                        } catch (Throwable e) {
                            // On failure the callback is told first and the executor is shut down
                            // second. On success the executor stays running and is handed to
                            // FontLoadCallback together with the callback.
                            fontCallback.onFailed(e);
                            threadPoolExecutor.shutdown();
                        }
                        return;
                    }
                case 14:
                    {
                        MethodChannel.Result result = (MethodChannel.Result) this.arg1;
                        Map map = (Map) this.arg2;
                        byte[] nonce = (byte[]) this.arg3;
                        result.success(map);
                        // The nonce is zeroed in place only after success() returns. If success()
                        // throws, the fill is skipped and the throwable propagates.
                        Arrays.fill(nonce, 0, nonce.length, (byte) 0);
                        return;
                    }
                case 15:
                    GetUserMediaImpl.a((GetUserMediaImpl) this.arg1, (Integer) this.arg2, (Runnable) this.arg3);
                    return;
                case 16:
                    ((Dispatcher) this.arg1).execute((Executor) this.arg2, (TaskCallback) this.arg3);
                    return;
                case 17:
                    {
                        Launcher launcher = (Launcher) this.arg1;
                        Target target = (Target) this.arg2;
                        List devices = ((AudioConfig) this.arg3).devices;
                        AudioEngine audioEngine = launcher.engine;
                        // The engine is built lazily on the first run and reused afterwards. API
                        // 31 and later get a policy and a router bound to a main-looper handler,
                        // while older releases use the legacy engine with the same device list.
                        if (audioEngine == null) {
                            Context context = launcher.context;
                            EngineConfig engineConfig = new EngineConfig(1);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                ThreadConfig threadConfig = new ThreadConfig(2, false);
                                AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                                AudioPolicy audioPolicy = new AudioPolicy(context, threadConfig, audioManager, engineConfig);
                                Looper mainLooper = Looper.getMainLooper();
                                Handler handler = new Handler(mainLooper);
                                AudioRouter audioRouter = new AudioRouter(audioManager, handler, threadConfig);
                                audioEngine = new EngineImpl(context, engineConfig, audioRouter, threadConfig, devices, audioPolicy);
                            } else {
                                audioEngine = new EngineLegacy(context, false, engineConfig, devices);
                            }
                            // The target is attached and the listener set before the engine is
                            // stored on the launcher. A later run therefore finds either no engine
                            // or a fully wired one.
                            Launcher.attach(audioEngine, target);
                            audioEngine.setListener(new EngineListener(6));
                            launcher.engine = audioEngine;
                        }
                        // The started flag makes start and configure happen once. For example, a
                        // second run with an engine present and started true does nothing, even if
                        // the device list it carries differs.
                        if (!launcher.started) {
                            audioEngine.start();
                            audioEngine.configure(devices);
                            launcher.started = true;
                        }
                        return;
                    }
                case 18:
                    {
                        JavaAudioDeviceModule javaAudioDeviceModule = (JavaAudioDeviceModule) this.arg1;
                        Handler handler = ((ChannelHolder) this.arg2).handler;
                        MethodChannel.Result result = (MethodChannel.Result) this.arg3;
                        try {
                            // The stop request is made on the thread running this action. The
                            // reply is always posted to the channel's handler: ResultRunnable on
                            // success, or a TaskRunnable carrying the throwable on failure.
                            javaAudioDeviceModule.requestStopRecording();
                            handler.post(new ResultRunnable(result, 2));
                        } catch (Throwable e) {
                            handler.post(new TaskRunnable(18, result, e));
                        }
                        return;
                    }
                case 19:
                    {
                        PendingStreamRequest importRequest = (PendingStreamRequest) this.arg1;
                        MatrixImportManager coordinator = (MatrixImportManager) this.arg2;
                        Uri uri = (Uri) this.arg3;
                        // The default name is kept whenever the sanitized display name comes out
                        // blank.
                        String name = "file";
                        ResultHolder resultHolder = new ResultHolder();
                        ExportResult exportResult = new ExportResult();
                        byte[] bytes = null;
                        String type = null;
                        boolean loaded = false;
                        try {
                            // Every rejection in this import throws IllegalStateException. The
                            // outer catch(Exception) turns it into a not-loaded outcome instead of
                            // letting it escape.
                            if (importRequest.cancelled) {
                                throw new IllegalStateException("Check failed.");
                            }
                            type = coordinator.context.getContentResolver().getType(uri);
                            // A resolver that reports no type falls back to a generic binary type.
                            // For an audio import that fallback then fails the WAV allow-list.
                            if (type == null) {
                                type = "application/octet-stream";
                            }
                            // Only the "audio" source restricts the MIME type. For example,
                            // "Audio/WAV ; codecs=1" is lowercased, cut at the semicolon to
                            // "audio/wav ", trimmed to "audio/wav" and accepted.
                            if (importRequest.source.equals("audio")) {
                                List allowed = CollectionUtil.listOf(new String[]{"audio/wav", "audio/x-wav", "audio/wave",
                                        "audio/vnd.wave"});
                                String mime = type.toLowerCase(Locale.ROOT);
                                // Drop any parameters such as "; codecs=..."
                                int separator = mime.indexOf(';', 0);
                                if (separator != -1) {
                                    mime = mime.substring(0, separator);
                                }
                                // Trim whitespace and space characters from both ends
                                int end = mime.length() - 1;
                                int start = 0;
                                boolean startFound = false;
                                // The loop has two phases. While startFound is false it advances
                                // start past leading blanks, then it walks end backwards past
                                // trailing blanks. An all-blank string pushes start past end, so
                                // the subsequence is empty and the check fails.
                                while (start <= end) {
                                    char ch = mime.charAt(startFound ? end : start);
                                    boolean blank = Character.isWhitespace(ch) || Character.isSpaceChar(ch);
                                    if (!startFound) {
                                        if (!blank) {
                                            startFound = true;
                                        } else {
                                            start++;
                                        }
                                    } else {
                                        if (!blank) {
                                            break;
                                        }
                                        end--;
                                    }
                                }
                                if (!allowed.contains(mime.subSequence(start, end + 1).toString())) {
                                    throw new IllegalStateException("Check failed.");
                                }
                            }
                            String displayName;
                            // A null cursor, an empty cursor or a null name column all leave the
                            // name "file". If reading throws, the cursor is closed with the
                            // failure attached and the throwable is rethrown.
                            Cursor cursor = coordinator.context.getContentResolver()
                                    .query(uri, new String[]{"_display_name"}, null, null, null);
                            if (cursor == null) {
                                displayName = "file";
                            } else {
                                try {
                                    displayName = cursor.moveToFirst() ? cursor.getString(0) : null;
                                } catch (Throwable e) {
                                    Streams.closeFinally(cursor, e);
                                    throw e;
                                }
                                if (displayName == null) {
                                    displayName = "file";
                                }
                                cursor.close();
                            }
                            // Backslashes, slashes and control characters each become an
                            // underscore, so a display name such as "a/b" becomes "a_b" before
                            // trimming.
                            String sanitized = Pattern.compile("[\\\\/\\p{Cntrl}]").matcher(displayName).replaceAll("_");
                            String stripped = StringHelpers.trim(sanitized);
                            if (!StringHelpers.isBlank(stripped)) {
                                name = stripped;
                            }
                            ExposedByteArrayOutputStream buffer = new ExposedByteArrayOutputStream(1);
                            try {
                                InputStream stream = coordinator.context.getContentResolver().openInputStream(uri);
                                if (stream == null) {
                                    throw new IllegalStateException("Unreadable document");
                                }
                                // The open stream is exposed on the request only while it is being
                                // read. Both the success path and the failure path reset it to
                                // null afterwards.
                                importRequest.stream = stream;
                                try {
                                    try {
                                        // The 64 KiB chunk is zeroed in the finally below, so read
                                        // data does not linger in it after success or failure.
                                        byte[] chunk = new byte[65536];
                                        try {
                                            readAll: {
                                                // Cancellation is checked before and after each
                                                // read. Reaching end of stream (read < 0) leaves the
                                                // labelled block and skips the throw that follows
                                                // the loop. Leaving the loop because of cancellation
                                                // hits that throw instead.
                                                while (!importRequest.cancelled) {
                                                    int read = stream.read(chunk);
                                                    if (importRequest.cancelled) {
                                                        throw new IllegalStateException("Check failed.");
                                                    }
                                                    if (read < 0) {
                                                        break readAll;
                                                    }
                                                    // 16 MiB for music, 32 MiB otherwise
                                                    int limit = importRequest.source.equals("music") ? 16777216 : 33554432;
                                                    // A read of zero bytes is also rejected. For
                                                    // example, with a music limit of 16,777,216 bytes, a
                                                    // buffer holding 16,760,000 bytes plus a 65,536-byte
                                                    // read gives 16,825,536, which exceeds the limit and
                                                    // fails.
                                                    if (read <= 0 || buffer.size() + read > limit) {
                                                        throw new IllegalStateException("Check failed.");
                                                    }
                                                    buffer.write(chunk, 0, read);
                                                }
                                                throw new IllegalStateException("Check failed.");
                                            }
                                        } finally {
                                            Arrays.fill(chunk, 0, 65536, (byte) 0);
                                        }
                                    } catch (Throwable e) {
                                        Streams.closeFinally(stream, e);
                                        throw e;
                                    }
                                    stream.close();
                                } catch (Throwable e) {
                                    importRequest.stream = null;
                                    throw e;
                                }
                                importRequest.stream = null;
                                // Cancellation is checked once more after the stream closes, so a
                                // request cancelled during the final read yields no bytes.
                                if (importRequest.cancelled) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                bytes = buffer.toByteArray();
                            } catch (Throwable e) {
                                Streams.closeFinally(buffer, e);
                                throw e;
                            }
                            buffer.close();
                            loaded = true;
                        } catch (Exception e) {
                            // Any exception, including the rejections above, clears the bytes and
                            // leaves loaded false. Errors are not caught here.
                            bytes = null;
                        }
                        if (loaded) {
                            try {
                                // An empty document counts as a failure even though it was read
                                // successfully. The result map is built only from a non-empty
                                // array.
                                if (bytes.length == 0) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                resultHolder.value = MapHelpers.mapOf(new NamedPayload("name", name), new NamedPayload("mime", type),
                                        new NamedPayload("bytes", bytes));
                            } catch (Exception e) {
                                exportResult.failed = true;
                            }
                        } else {
                            exportResult.failed = true;
                        }
                        // The outcome is posted to the coordinator's handler whether the import
                        // succeeded or failed; the holder and flag say which. Bytes may be null or
                        // empty on failure.
                        coordinator.handler.post(new ImportResultTask(coordinator, importRequest, resultHolder, exportResult, bytes, 0));
                        return;
                    }
                case 20:
                    {
                        MatrixExportManager exportCoordinator = (MatrixExportManager) this.arg1;
                        String key = (String) this.arg2;
                        MatrixExportOperation exportSession = (MatrixExportOperation) this.arg3;
                        // The cancel happens only when the key still maps to this exact session,
                        // compared by identity, and that session is not committed. A newer
                        // operation under the same key, or a committed one, is left alone.
                        if (exportCoordinator.operations.get(key) == exportSession && exportSession.state != WriteState.COMMITTED) {
                            exportCoordinator.cancel(key, null);
                        }
                        return;
                    }
                case 21:
                    {
                        MatrixExportManager exportCoordinator = (MatrixExportManager) this.arg1;
                        Uri uri = (Uri) this.arg2;
                        MatrixExportOperation exportSession = (MatrixExportOperation) this.arg3;
                        // The preparation runs on whatever thread executes this action. Its
                        // outcome goes back to the manager's handler through a kind 22 instance,
                        // which calls notifyOutcome there.
                        ExportOutcome confirmState = exportCoordinator.prepare(uri, exportSession.mode, exportSession);
                        exportCoordinator.handler.post(new DispatchRunnable2(exportCoordinator, exportSession, confirmState, 22));
                        return;
                    }
                case 22:
                    ((MatrixExportManager) this.arg1).notifyOutcome((MatrixExportOperation) this.arg2, (ExportOutcome) this.arg3);
                    return;
                case 23:
                    {
                        ThumbnailTask taskRunnable = (ThumbnailTask) this.arg1;
                        MethodChannel.Result result = (MethodChannel.Result) this.arg2;
                        AtomicReference atomicReference = (AtomicReference) this.arg3;
                        // The task is cancelled before complete(false). The result is answered only
                        // when that call returns true.
                        taskRunnable.cancel();
                        if (taskRunnable.complete(false)) {
                            NativeTraceNames thumbnailResult = (NativeTraceNames) atomicReference.get();
                            result.success(null);
                        }
                        return;
                    }
                case 24:
                    {
                        PlaybackSession owner = (PlaybackSession) this.arg1;
                        ResultBuilder resultBuilder = (ResultBuilder) this.arg2;
                        Item item = (Item) this.arg3;
                        AnalyticsDispatcher analytics = owner.analytics;
                        // The built list replaces the tracked queue as a copy. The playing and
                        // reading periods are updated only when that list is non-empty, so an
                        // empty result keeps the previous ones.
                        Payload periods = resultBuilder.build();
                        PeriodQueueTracker tracker = analytics.queueTracker;
                        PlayerHandle player = analytics.player;
                        tracker.queue = Payload.copyOf(periods);
                        if (!periods.isEmpty()) {
                            tracker.playingPeriod = (Item) periods.get(0);
                            tracker.readingPeriod = item;
                        }
                        // The current period is computed only when none is set yet, and timelines
                        // are refreshed on every run.
                        if (tracker.currentPeriod == null) {
                            tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, tracker.queue,
                                    tracker.playingPeriod, tracker.period);
                        }
                        tracker.updateTimelines(((PlayerImpl) player).currentTimeline());
                        return;
                    }
                case 25:
                    {
                        MemoryCameraActivity memoryCameraActivity = (MemoryCameraActivity) this.arg1;
                        byte[] data = (byte[]) this.arg2;
                        Bitmap bitmap = (Bitmap) this.arg3;
                        // The in-progress flag is cleared before any check, so a stale or rejected
                        // capture still re-enables capturing.
                        memoryCameraActivity.captureInProgress = false;
                        if (!memoryCameraActivity.stopped && !memoryCameraActivity.isFinishing()) {
                            CaptureStore captureToken = MemoryCameraActivity.captureRegistry;
                            String id = memoryCameraActivity.captureId;
                            boolean isCurrentCapture;
                            // The registry's current id is read under the registry's own lock. A
                            // capture started earlier whose id no longer matches is treated as
                            // stale.
                            synchronized (captureToken) {
                                isCurrentCapture = Objects.equals((String) captureToken.currentId, id);
                            }
                            if (isCurrentCapture) {
                                // On this path the activity takes over the bytes and bitmap and
                                // switches from the live preview to the captured photo. The early
                                // return skips the wipe below.
                                memoryCameraActivity.photoBytes = data;
                                memoryCameraActivity.photoBitmap = bitmap;
                                memoryCameraActivity.photoView.setImageBitmap(bitmap);
                                memoryCameraActivity.photoView.setVisibility(View.VISIBLE);
                                memoryCameraActivity.previewView.setVisibility(View.GONE);
                                memoryCameraActivity.unbindCameraUseCases();
                                memoryCameraActivity.hintView.setText("确认照片");
                                memoryCameraActivity.shootButton.setText("重拍");
                                memoryCameraActivity.shootButton.setContentDescription("重拍");
                                memoryCameraActivity.shootButton.setEnabled(true);
                                memoryCameraActivity.switchButton.setVisibility(View.GONE);
                                memoryCameraActivity.confirmButton.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        // The capture is stale: wipe and release it
                        Arrays.fill(data, 0, data.length, (byte) 0);
                        bitmap.recycle();
                        return;
                    }
                case 26:
                    {
                        MusicPlugin musicPlugin = (MusicPlugin) this.arg1;
                        MusicSession musicSession = (MusicSession) this.arg2;
                        PcmResampler decodedPcm = (PcmResampler) this.arg3;
                        // The music result is applied only when the plugin is resumed and
                        // attached, this session is still the plugin's current one and the session
                        // is still flagged active.
                        if (musicPlugin.resumed && musicPlugin.attached && musicPlugin.session == musicSession
                                && musicSession.active.get()) {
                            if (decodedPcm == null) {
                                musicPlugin.stopSession(musicSession);
                            } else {
                                SessionStarter sessionStarter = new SessionStarter(musicPlugin, musicSession, 1);
                                AudioGainProcessor audioGainProcessor = new AudioGainProcessor(decodedPcm, sessionStarter);
                                // The processor is recorded on the session before it is installed.
                                // An install that reports false is turned into an exception, so it
                                // takes the same stop path as any other failure.
                                musicSession.processor = audioGainProcessor;
                                try {
                                    if (!musicSession.plugin.installExclusiveAudioProcessor(musicSession.trackId, audioGainProcessor)) {
                                        throw new IllegalStateException("Check failed.");
                                    }
                                    musicSession.plugin.getLocalTrack(musicSession.trackId).setEnabled(true);
                                    // The pending reply is answered at most once and then cleared,
                                    // so a later run on the same session does not answer it again.
                                    MethodChannel.Result pendingResult = musicSession.pendingResult;
                                    if (pendingResult != null) {
                                        pendingResult.success(null);
                                    }
                                    musicSession.pendingResult = null;
                                } catch (Exception e) {
                                    musicPlugin.stopSession(musicSession);
                                }
                            }
                        } else {
                            // On the rejected path the resampler is closed here because no
                            // processor took it. The session is stopped only if it is still the
                            // plugin's current one.
                            if (decodedPcm != null) {
                                decodedPcm.close();
                            }
                            if (musicPlugin.session == musicSession) {
                                musicPlugin.stopSession(musicSession);
                            }
                        }
                        return;
                    }
                case 27:
                    {
                        ErrorListener errorListener = (ErrorListener) this.arg1;
                        ErrorSource errorSource = (ErrorSource) this.arg2;
                        ErrorResult errorResult = (ErrorResult) this.arg3;
                        ErrorState errorState = errorListener.state;
                        Throwable error = ((ErrorValue) errorResult).error;
                        ErrorEntry errorEntry = errorState.pending;
                        // Only a failure from the same source as the pending entry is handled,
                        // compared by identity. The pending slot is cleared before dispatch, so
                        // this entry is dispatched at most once through this path.
                        if (errorEntry != null && errorSource == errorEntry.source) {
                            errorState.pending = null;
                            ErrorState.dispatch(errorState, errorEntry, false, error, new ErrorRunnable(5, errorState, error), 2);
                        }
                        return;
                    }
                case 28:
                    {
                        ConfigHolder configHolder = (ConfigHolder) this.arg1;
                        String title = (String) this.arg2;
                        TypedSource typedSource = (TypedSource) this.arg3;
                        HDElement element = (HDElement) configHolder.binding.host;
                        PageState pageState = element.state;
                        // The title is always set and refresh always runs. The attachment is
                        // cached at its position, and the state marked dirty, only when the source
                        // provides one.
                        element.title = title;
                        Attachment attachment = typedSource.attachment();
                        if (attachment != null) {
                            PageLayout layout = pageState.layout;
                            int position = typedSource.position();
                            layout.cache.entries.put(position, attachment);
                            pageState.dirty = true;
                        }
                        pageState.refresh();
                        return;
                    }
                default:
                    ((MapDispatcher) this.arg1).dispatch((EntryBatch) this.arg2, (Map.Entry) this.arg3);
                    return;
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown unwrapped, so callers see the same exception type
            // a branch raised.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills the slots as processor, reference, sink with the caller's kind. It is meant for kinds
     * 2 and 3, which read them in that order.
     */
    public DispatchRunnable2(Processor processor, ArrayUtil arrayUtil, Reference reference, Object sink, int kind) {
        this.kind = kind;
        arg1 = processor;
        arg2 = reference;
        arg3 = sink;
    }

    /**
     * Builds a kind 23 action with the task, the channel result and the atomic reference in slot
     * order.
     */
    public DispatchRunnable2(ThumbnailTask runnable, MethodChannel.Result result, VideoThumbnailPlugin owner, AtomicReference atomicReference) {
        kind = 23;
        this.arg1 = runnable;
        this.arg2 = result;
        this.arg3 = atomicReference;
    }

    /**
     * Builds a kind 9 action. The slot layout is the same as kind 8 but with an ActionHost.
     */
    public DispatchRunnable2(ActionHost host, Request request, ResultCallback callback) {
        kind = 9;
        Map map = Collections.EMPTY_MAP;
        this.arg1 = host;
        this.arg2 = request;
        this.arg3 = callback;
    }

    /**
     * General form used when a branch posts a follow-up, such as kind 21 creating kind 22 with
     * manager, session and outcome.
     */
    public DispatchRunnable2(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
