/*
 * Accepts delayed PendingResume deliveries, and scheduling goes to DefaultTimer.INSTANCE unless an
 * implementation overrides it.
 */
package unnamed;

public interface TimedEventSink {
    default ScheduledTask schedule(long delayMs, TimeoutTask task, ExecutionContext executionContext) {
        return DefaultTimer.INSTANCE.schedule(delayMs, task, executionContext);
    }

    void deliver(long delayMs, PendingResume pendingResume);
}
