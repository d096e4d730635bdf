package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.DocumentsContract;

import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

/**
 * The file plugin's Matrix exports, keyed by operation id. State changes happen on the main thread;
 * documents are written and deleted on the plugin's executor, in submission order.
 */
public final class MatrixExportManager {
    /**
     * Request code of the Matrix save picker; differs from the plugin's other codes.
     */
    public final int requestCode = 48734;
    public final Context context;
    public final ExecutorService executor;
    public final Handler handler;
    public final Supplier activityProvider;
    public final Supplier busyProvider;
    public final LinkedHashMap operations = new LinkedHashMap();
    /**
     * The operation whose picker is open, if any.
     */
    public MatrixExportOperation activeOperation;

    public MatrixExportManager(Context context, ExecutorService executor, Handler handler, Supplier activityProvider, Supplier busyProvider) {
        this.context = context;
        this.executor = executor;
        this.handler = handler;
        this.activityProvider = activityProvider;
        this.busyProvider = busyProvider;
    }

    /**
     * Active until cancelled or until its deadline passes.
     */
    public static boolean isActive(MatrixExportOperation operation) {
        return !operation.cancelled.get() && SystemClock.elapsedRealtime() < operation.deadline;
    }

    /**
     * Answers the choose call once, with the operation id or null. The picker counts as closed
     * from then on.
     */
    public final void completeChoice(MatrixExportOperation operation, String id) {
        operation.pickerClosed = true;
        MethodChannel.Result result = operation.result;
        operation.result = null;
        if (result != null) {
            result.success(id);
        }
    }

    /**
     * Forgets the operation and deletes its document, if one was chosen, on the executor.
     */
    public final void discard(MatrixExportOperation operation) {
        if (operations.get(operation.id) == operation) {
            operations.remove(operation.id);
        }
        if (activeOperation == operation) {
            activeOperation = null;
        }
        Uri uri = operation.uri;
        if (uri != null) {
            executor.execute(new TaskRunnable(19, this, uri));
        }
    }

    /**
     * Cancels the operation registered under id, if any, and answers result with null. A waiting
     * choose call gets null too.
     */
    public final void cancel(String id, MethodChannel.Result result) {
        MatrixExportOperation operation = id != null ? (MatrixExportOperation) operations.get(id) : null;
        if (operation != null) {
            operation.cancelled.set(true);
            operation.setState(WriteState.CANCELED);
            completeChoice(operation, null);
            discard(operation);
        }
        if (result != null) {
            result.success(null);
        }
    }

    /**
     * Runs on the executor. Writes the operation's bytes to uri in mode, reads them back to confirm,
     * and zeroes them. Without an operation or bytes (a document nobody owns any more), or when
     * writing fails, the document is deleted.
     */
    public final ExportOutcome prepare(Uri uri, String mode, MatrixExportOperation operation) {
        byte[] bytes = operation != null ? operation.bytes : null;
        ContentResolver resolver = context.getContentResolver();
        if (bytes != null) {
            operation.bytes = null;
            try {
                try (OutputStream output = resolver.openOutputStream(uri, mode)) {
                    output.write(bytes);
                }
                try (InputStream input = new BufferedInputStream(resolver.openInputStream(uri))) {
                    for (byte b : bytes) {
                        if (input.read() != (b & 255)) {
                            throw new IllegalStateException("Saved document differs");
                        }
                    }
                    if (input.read() != -1) {
                        throw new IllegalStateException("Unexpected document suffix");
                    }
                }
                return ExportOutcome.PREPARED;
            } catch (Exception e) {
                // the document is deleted below
            } finally {
                Arrays.fill(bytes, 0, bytes.length, (byte) 0);
            }
        }
        try {
            DocumentsContract.deleteDocument(resolver, uri);
        } catch (Exception unused) {
        }
        return ExportOutcome.FAILED;
    }

    /**
     * Main thread. Only a PREPARED outcome for an operation that is still registered and active
     * moves it to PREPARED; the waiting prepare call, if any, gets true or a "write" error.
     */
    public final void notifyOutcome(MatrixExportOperation operation, ExportOutcome outcome) {
        boolean prepared = outcome == ExportOutcome.PREPARED && operations.get(operation.id) == operation && isActive(operation);
        if (prepared) {
            operation.setState(WriteState.PREPARED);
        }
        MethodChannel.Result result = operation.writeResult;
        operation.writeResult = null;
        if (result == null) {
            return;
        }
        if (prepared) {
            result.success(Boolean.TRUE);
        } else {
            result.error("write", "Cannot write Matrix document", null);
        }
    }
}
