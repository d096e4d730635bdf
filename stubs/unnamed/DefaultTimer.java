// Stand-in for kotlinx.coroutines' DefaultExecutor (the fallback Delay), called here under the name DefaultTimer.
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DefaultTimer {
    public static final DefaultTimer INSTANCE = new DefaultTimer();
    public final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, runnable -> {
        Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs the task once after delayMs on the timer thread, unless disposed first. */
    public ScheduledTask schedule(long delayMs, TimeoutTask task, ExecutionContext context) {
        ScheduledFuture future = executor.schedule(task, Math.max(0, delayMs), TimeUnit.MILLISECONDS);
        return () -> future.cancel(false);
    }
}
