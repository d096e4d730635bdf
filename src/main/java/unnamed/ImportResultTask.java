package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;

/**
 * Posted to the main thread by the Matrix import read (DispatchRunnable2 kind 19; kind 0 here is
 * the only kind). Frees the import slot and answers the request once: the name, mime and bytes map,
 * or a "read" error. The bytes are zeroed once answered.
 */
public final class ImportResultTask implements Runnable {
    public final MatrixImportManager imports;
    public final PendingStreamRequest request;
    public final ResultHolder holder;
    public final ExportResult failure;
    public final byte[] bytes;

    public ImportResultTask(MatrixImportManager imports, PendingStreamRequest request, ResultHolder holder, ExportResult failure, byte[] bytes, int kind) {
        this.imports = imports;
        this.request = request;
        this.holder = holder;
        this.failure = failure;
        this.bytes = bytes;
    }

    @Override
    public final void run() {
        if (imports.pending == request) {
            imports.pending = null;
        }
        MethodChannel.Result result = request.result;
        request.result = null;
        try {
            // A cancelled request was already answered by cancel().
            if (result != null) {
                if (failure.failed) {
                    result.error("read", "Cannot read file", null);
                } else {
                    result.success(holder.value);
                }
            }
        } finally {
            if (bytes != null) {
                Arrays.fill(bytes, 0, bytes.length, (byte) 0);
            }
        }
    }
}
