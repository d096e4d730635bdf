// Stand-in for an unidentified request throttle, called here under the name RequestScheduler: one
// request goes out per interval, and the newest one queued meanwhile goes out when the interval ends
// (DispatchRunnable kind 9).
package unnamed;

import android.os.Handler;

import java.util.function.Consumer;

public class RequestScheduler {
    public final Object lock = new Object();
    public final Handler handler;
    public final long intervalMs;
    public final Consumer<PendingRequest> sender;
    public Runnable pendingTask;
    public PendingRequest queuedRequest;

    public RequestScheduler(Handler handler, long intervalMs, Consumer<PendingRequest> sender) {
        this.handler = handler;
        this.intervalMs = intervalMs;
        this.sender = sender;
    }

    /** Sends the request and holds back the next one for an interval. Called under the lock. */
    public void submit(PendingRequest request) {
        pendingTask = new DispatchRunnable(9, this);
        handler.postDelayed(pendingTask, intervalMs);
        sender.accept(request);
    }
}
