/*
 * Answers "generate" and "cancel" calls on a Flutter method channel, making a JPEG thumbnail from
 * the first frame of in-memory video bytes. `onMethodCall` validates a generate request and admits
 * it only while `busy` is clear. It then publishes the request in `task` and `pendingResult`,
 * schedules a deadline runnable on `scheduler` and runs the work on the single-thread `executor`.
 * `generateThumbnail` reads metadata, grabs and encodes a frame, and returns a map of bytes and
 * sizes. Cancel, detach and the deadline all answer through `complete(false)`, so each one replies
 * only when that returns true. Detaching refuses further requests and shuts down both executors.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class VideoThumbnailPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public MethodChannel channel;
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Admission gate: a generate call arriving while this is true is answered with null at once.
     */
    public final AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * Once true, new generate requests are refused with a null reply.
     */
    public volatile boolean detached;
    /**
     * The admitted request and its channel result, read by cancel and detach so they can answer
     * the caller with null.
     */
    public volatile ThumbnailTask task;
    public volatile MethodChannel.Result pendingResult;

    /**
     * Each step is preceded by `trace.mark`, and `request.isActive()` is rechecked between the
     * costly steps so a cancelled request stops early. Any failure recycles the bitmaps and
     * releases the retriever before the exception propagates.
     */
    public static Map<String, Object> generateThumbnail(ThumbnailTask request, int maxDimension, ThumbnailRunnable trace) throws IOException {
        MediaMetadataRetriever retriever2;
        Bitmap frame = null;
        Bitmap scaled = null;
        Bitmap frame2 = null;

        trace.mark(NativeTraceNames.nativeUnsupported);
        // `getScaledFrameAtTime` exists only from API level 27 (O_MR1) onwards.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            throw new UnsupportedOperationException("Scaled frame unavailable");
        }

        retriever2 = new MediaMetadataRetriever();
        ByteArrayMediaDataSource source = new ByteArrayMediaDataSource(request);
        Integer width;
        Integer height;
        Long durationMillis;
        try {
            if (!request.isActive()) {
                throw new IllegalStateException("Check failed.");
            }

            trace.mark(NativeTraceNames.nativeSource);
            retriever2.setDataSource(source);

            trace.mark(NativeTraceNames.nativeMetadata);
            String widthValue = retriever2.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            width = widthValue != null ? NumberParser.toIntOrNull(widthValue) : null;
            if (width == null) {
                throw new IllegalStateException("Missing width");
            }
            // Key 19 is the retriever's video-height key and key 9 its duration key; duration is
            // optional, unlike width and height.
            widthValue = retriever2.extractMetadata(19);
            height = widthValue != null ? NumberParser.toIntOrNull(widthValue) : null;
            if (height == null) {
                throw new IllegalStateException("Missing height");
            }
            widthValue = retriever2.extractMetadata(9);
            durationMillis = widthValue != null ? NumberParser.toLongOrNull(widthValue) : null;

            trace.mark(NativeTraceNames.nativeSourceBounds);
            // Both dimensions must be positive, and the pixel count, multiplied in long to avoid
            // overflow, must not exceed 8388608. For example, 3840×2160 = 8294400 passes, while
            // 4096×2049 fails.
            if ((((long) width.intValue()) <= 0L) || (((long) height.intValue()) <= 0L) || (((long) width.intValue()) * ((long) height.intValue())) > 8388608L) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            if (!request.isActive()) {
                throw new IllegalStateException("Check failed.");
            }

            trace.mark(NativeTraceNames.nativeFrame);
            // Takes the sync frame closest to time 0, scaled by the platform to fit within a
            // maxDimension square.
            frame = retriever2.getScaledFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, maxDimension, maxDimension);
        } catch (Throwable th) {
            if (scaled != null) {
                if (scaled != frame) {
                    frame2 = scaled;
                }
                if (frame2 != null) {
                    frame2.recycle();
                }
            }
            // The frame is recycled and the retriever released before rethrowing, so a failed
            // metadata or frame step leaves no native resources held.
            if (frame != null) {
                frame.recycle();
            }
            retriever2.release();
            throw th;
        }

        Map result;
        try {
            // The retriever may return no frame, which is treated as a failure.
            if (frame == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            trace.mark(NativeTraceNames.nativeFrameBounds);
            int sourceWidth = frame.getWidth();
            int sourceHeight = frame.getHeight();
            // `maxDimension` must lie in 1..320, and the returned frame must already fit within it
            // in both directions.
            if (!((1 <= maxDimension && maxDimension < 321) &&
                    (1 <= sourceWidth && sourceWidth <= maxDimension) &&
                    (1 <= sourceHeight && sourceHeight <= maxDimension))) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            int outputWidth;
            int outputHeight;
            if (!request.isActive()) {
                throw new IllegalStateException("Check failed.");
            }

            // The factor is capped at 1, and `max(1, ...)` prevents a zero side. Because the frame
            // already fits, s comes out as 1: a 320×180 frame with maxDimension 320 stays 320×180.
            double s = Math.min(1.0d, maxDimension / ((double) Math.max(frame.getWidth(), frame.getHeight())));
            outputWidth = Math.max(1, (int) (frame.getWidth() * s));
            outputHeight = Math.max(1, (int) (frame.getHeight() * s));

            // `createScaledBitmap` returns the source bitmap itself when the size is unchanged,
            // which is why later cleanup compares `scaled` with `frame`.
            scaled = Bitmap.createScaledBitmap(frame, outputWidth, outputHeight, true);
            byte[] bytes;
            Bitmap thumbnail = scaled;

            ExposedByteArrayOutputStream output = new ExposedByteArrayOutputStream(2);

            trace.mark(NativeTraceNames.nativeEncode);
            try {
                // Encodes at JPEG quality 82; a false return from `compress` is treated as
                // failure.
                if (!thumbnail.compress(Bitmap.CompressFormat.JPEG, 82, output)) {
                    throw new IllegalStateException("Check failed.");
                }
                if (!request.isActive()) {
                    throw new IllegalStateException("Check failed.");
                }
                bytes = output.toByteArray();
            } finally {
                // `wipe` runs before `close` in the finally block, whether encoding succeeded or
                // threw.
                output.wipe();
                output.close();
            }

            NamedPayload[] pairArr = new NamedPayload[7];
            pairArr[0] = new NamedPayload("bytes", bytes);
            pairArr[1] = new NamedPayload("width", Integer.valueOf(outputWidth));
            pairArr[2] = new NamedPayload("height", Integer.valueOf(outputHeight));
            pairArr[3] = new NamedPayload("original_width", width);
            pairArr[4] = new NamedPayload("original_height", height);
            // Negative or missing durations are reported as 0.
            pairArr[5] = new NamedPayload("duration_ms", durationMillis != null && durationMillis.longValue() >= 0 ? durationMillis : 0L);
            pairArr[6] = new NamedPayload("mimetype", "image/jpeg");

            result = MapHelpers.mapOf(pairArr);
        } catch (Throwable th) {
            if (scaled != null) {
                if (scaled != frame) {
                    frame2 = scaled;
                }
                if (frame2 != null) {
                    frame2.recycle();
                }
            }
            if (frame != null) {
                frame.recycle();
            }
            retriever2.release();
            throw th;
        }

        Bitmap bitmap = scaled;
        // Recycling `scaled` only when it differs from `frame` avoids recycling the same bitmap
        // twice.
        boolean recycleScaled = scaled != frame;
        if (recycleScaled) {
            bitmap.recycle();
        }

        frame.recycle();
        retriever2.release();
        return result;
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // The channel name must match the one used on the Dart side.
        channel = new MethodChannel(binding.getBinaryMessenger(), "com.galdavia/matrix_video_thumbnail");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Set first, so that generate calls arriving during teardown are refused.
        detached = true;
        ThumbnailTask active = task;
        if (active != null) {
            active.cancel();
            // The pending caller is answered with null only if this completion wins, so it is
            // never replied to twice.
            if (active.complete(false)) {
                MethodChannel.Result result = pendingResult;
                if (result != null) {
                    result.success(null);
                }
            }
        }
        pendingResult = null;
        channel.setMethodCallHandler(null);
        // `shutdownNow` interrupts the running job and drops the pending deadline; any later
        // `execute` is rejected.
        executor.shutdownNow();
        scheduler.shutdownNow();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Cancel acts only when `id` matches the active task; a missing or different id leaves the
        // task running. The caller always gets null.
        if ("cancel".equals(call.method)) {
            Number cancelArgument = call.argument("id");
            Long cancelId = cancelArgument != null ? cancelArgument.longValue() : null;
            ThumbnailTask active = task;
            if (active != null) {
                long taskId = active.id;
                ThumbnailTask activeTask2 = (cancelId != null) && (taskId == cancelId.longValue()) ? active : null;
                MethodChannel.Result cancelResult;
                if (activeTask2 != null) {
                    activeTask2.cancel();
                    if (activeTask2.complete(false)) {
                        cancelResult = pendingResult;
                        if (cancelResult != null) {
                            cancelResult.success(null);
                        }
                    }
                }
            }
            result.success(null);
        } else {
            if ("generate".equals(call.method)) {
                // The stage is shared by the deadline and worker runnables, starting at admission.
                AtomicReference stage = new AtomicReference<>(NativeTraceNames.nativeAdmission);
                byte[] data = (byte[]) call.argument("bytes");
                Number idArgument = call.argument("id");
                Long id = idArgument != null ? idArgument.longValue() : null;
                Number maxDimensionArgument = call.argument("max_dimension");
                Integer maxDimension = maxDimensionArgument != null ? maxDimensionArgument.intValue() : null;
                Number deadlineArgument = call.argument("deadline_ms");
                Long deadlineMillis = deadlineArgument != null ? deadlineArgument.longValue() : null;
                Boolean detached2 = this.detached;
                // A request is accepted only when all of these hold: the plugin is attached, the
                // data is 1 to 67108864 bytes, an id is given, maxDimension is 1..320, the
                // deadline is 1..8000 ms, and `busy` flips from false to true. The `compareAndSet`
                // comes last, so the gate is taken only after every other check passes.
                if (!(detached2 ||
                        data == null ||
                        (data.length == 0) ||
                        data.length > 67108864 ||
                        id == null ||
                        maxDimension == null ||
                        (!((1 <= maxDimension && maxDimension < 321) && deadlineMillis != null && (1L <= deadlineMillis.longValue() && deadlineMillis < 8001L))) ||
                        !busy.compareAndSet(false, true))) {
                    // `task` and `pendingResult` are published before any scheduling, so a cancel
                    // or detach arriving immediately can see them.
                    ThumbnailTask request = new ThumbnailTask(id, data, deadlineMillis);
                    task = request;
                    pendingResult = result;
                    // Fires after `deadlineMillis`, sharing the same request, result and stage
                    // with the worker.
                    Future deadline = scheduler.schedule(new DispatchRunnable2(request, result, this, stage), deadlineMillis, TimeUnit.MILLISECONDS);
                    try {
                        executor.execute(new ThumbnailRunnable(this, request, maxDimension, result, stage, deadline, 1));
                        return;
                    } catch (RejectedExecutionException ex) {
                        // When the executor refuses the job, for example after shutdown, the
                        // deadline is cancelled and the caller is answered with null. The shared
                        // state and `busy` are then reset so later requests can be admitted.
                        deadline.cancel(false);
                        request.cancel();
                        if (request.complete(false)) {
                            result.success(null);
                        }
                        task = null;
                        pendingResult = null;
                        busy.set(false);
                    }
                } else {
                    if (data != null) {
                        // Refused input bytes are zeroed before the null reply.
                        Arrays.fill(data, 0, data.length, (byte) 0);
                    }
                    result.success(null);
                }
            } else {
                // Any method other than "cancel" or "generate" is reported as not implemented.
                result.notImplemented();
            }
        }
    }
}
