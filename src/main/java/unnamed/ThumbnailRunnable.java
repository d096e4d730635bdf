package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Kind 1 makes the thumbnail of a request on VideoThumbnailPlugin's executor, marking each stage it
 * reaches in stage. The answer, null on any failure, goes to Dart on the main thread unless cancel,
 * detach or the deadline answered first. Either way the request's bytes are wiped and the plugin is
 * freed for the next request.
 */
public final class ThumbnailRunnable implements Runnable {
    public final VideoThumbnailPlugin plugin;
    public final ThumbnailTask request;
    public final int maxDimension;
    public final MethodChannel.Result result;
    public final AtomicReference stage;
    public final Future deadline;

    public ThumbnailRunnable(VideoThumbnailPlugin plugin, ThumbnailTask request, int maxDimension, MethodChannel.Result result,
            AtomicReference stage, Future deadline, int kind) {
        this.plugin = plugin;
        this.request = request;
        this.maxDimension = maxDimension;
        this.result = result;
        this.stage = stage;
        this.deadline = deadline;
    }

    public final void mark(NativeTraceNames name) {
        this.stage.set(name);
    }

    @Override
    public final void run() {
        Map<String, Object> thumbnail = null;
        try {
            thumbnail = VideoThumbnailPlugin.generateThumbnail(this.request, this.maxDimension, this);
        } catch (Exception | OutOfMemoryError e) {
            thumbnail = null;
        } finally {
            this.deadline.cancel(false);
            Arrays.fill(this.request.data, (byte) 0);
        }
        mark(NativeTraceNames.nativeDelivery);
        boolean answered = this.request.complete(thumbnail != null);
        if (answered) {
            Map<String, Object> answer = thumbnail;
            new Handler(Looper.getMainLooper()).post(() -> this.result.success(answer));
        }
        // pendingResult stays for whoever won complete(), since cancel reads it after winning.
        if (this.plugin.task == this.request) {
            this.plugin.task = null;
            if (answered) {
                this.plugin.pendingResult = null;
            }
        }
        this.plugin.busy.set(false);
    }
}
