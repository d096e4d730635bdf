package unnamed;

import android.content.Context;
import android.os.Handler;

import io.flutter.plugin.common.MethodChannel;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

/**
 * The file plugin's single Matrix import ("matrixPick"): the pending request, read on the plugin's
 * executor by DispatchRunnable2 kind 19 and answered on the main thread by ImportResultTask.
 */
public final class MatrixImportManager {
    public final Context context;
    public final ExecutorService executor;
    public final Handler handler;
    public final Supplier activityProvider;
    public final Supplier busyProvider;
    public PendingStreamRequest pending;

    public MatrixImportManager(Context context, ExecutorService executor, Handler handler, Supplier activityProvider, Supplier busyProvider) {
        this.context = context;
        this.executor = executor;
        this.handler = handler;
        this.activityProvider = activityProvider;
        this.busyProvider = busyProvider;
    }

    /**
     * Marks the request cancelled, closes a stream being read so the read stops, and answers the
     * waiting call with null. The slot is cleared by whoever answers the request last: the picker
     * result or the read's ImportResultTask.
     */
    public static void cancel(PendingStreamRequest request) {
        request.cancelled = true;
        InputStream stream = request.stream;
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception unused) {
            }
        }
        MethodChannel.Result result = request.result;
        request.result = null;
        if (result != null) {
            result.success(null);
        }
    }
}
