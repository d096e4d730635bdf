package unnamed;

import android.net.Uri;

import io.flutter.plugin.common.MethodChannel;

/**
 * Queued by "matrixPrepare" on the export executor: hands the bytes and the waiting call to the
 * operation, then writes them as DispatchRunnable2 kind 21 does, which reports back through kind 22.
 */
public final class ExportWriteTask implements Runnable {
    public final MatrixExportManager exports;
    public final MatrixExportOperation operation;
    public final Uri uri;
    public final byte[] bytes;
    public final MethodChannel.Result result;

    public ExportWriteTask(MatrixExportManager exports, MatrixExportOperation operation, Uri uri, byte[] bytes, MethodChannel.Result result) {
        this.exports = exports;
        this.operation = operation;
        this.uri = uri;
        this.bytes = bytes;
        this.result = result;
    }

    @Override
    public final void run() {
        operation.bytes = bytes;
        operation.writeResult = result;
        new DispatchRunnable2(exports, uri, operation, 21).run();
    }
}
