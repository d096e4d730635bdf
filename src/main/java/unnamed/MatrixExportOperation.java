package unnamed;

import android.net.Uri;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One Matrix export, from "matrixChoose" until commit, cancel or its deadline. result answers the
 * choose call, writeResult the prepare call; ExportWriteTask hands over bytes and writeResult on the
 * export executor.
 */
public final class MatrixExportOperation {
    public final String id;
    /**
     * elapsedRealtime after which the operation is no longer active.
     */
    public final long deadline;
    public MethodChannel.Result result;
    public MethodChannel.Result writeResult;
    /**
     * Open mode for writing the document; "wt" truncates what was there before.
     */
    public final String mode = "wt";
    /**
     * Bytes handed over by "matrixPrepare", held until prepare() writes and zeroes them.
     */
    public byte[] bytes;
    public volatile WriteState state = WriteState.CHOOSING;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public Uri uri;
    public boolean documentChosen;
    public boolean pickerClosed;
    public boolean writeStarted;

    public MatrixExportOperation(String id, long deadline, MethodChannel.Result result) {
        this.id = id;
        this.deadline = deadline;
        this.result = result;
    }

    public final void setState(WriteState state) {
        this.state = state;
    }
}
