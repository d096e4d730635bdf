// Stand-in for an unidentified byte-stream pump, called here under the name ByteStreamWorker: its
// worker thread (DispatchRunnable kind 18) copies chunks from source to sink, steered by commands.
package unnamed;

import android.os.Handler;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;

public class ByteStreamWorker {
    public final ByteSource source;
    public final ByteSink sink;
    public final LinkedBlockingQueue commands = new LinkedBlockingQueue();
    /** Told (worker, failure) when copying fails. */
    public final Invoker listener;
    public final Handler handler;

    public ByteStreamWorker(ByteSource source, ByteSink sink, Invoker listener, Handler handler) {
        this.source = source;
        this.sink = sink;
        this.listener = listener;
        this.handler = handler;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    /** Completes the stop command with how the worker ended. */
    public void finish(int status, Throwable failure, CompletableFuture<Integer> completion) {
        if (failure != null) {
            completion.completeExceptionally(failure);
        } else {
            completion.complete(status);
        }
    }
}
