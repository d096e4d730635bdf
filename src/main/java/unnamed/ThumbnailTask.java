package unnamed;

/**
 * One generate request of VideoThumbnailPlugin. The worker, the deadline, cancel and detach may
 * all try to finish it; complete() lets only the first one answer Dart.
 */
public final class ThumbnailTask {
    public final long id;
    public final byte[] data;
    public boolean cancelled;
    public boolean finished;

    /** The deadline itself is scheduled by the plugin. */
    public ThumbnailTask(long id, byte[] data, long deadlineMillis) {
        this.id = id;
        this.data = data;
    }

    /** False once cancelled or finished, so the worker stops between steps. */
    public final synchronized boolean isActive() {
        return !this.cancelled && !this.finished;
    }

    public final synchronized void cancel() {
        this.cancelled = true;
    }

    /**
     * True only for the first caller, which then owns the reply. A cancelled request cannot
     * finish with a thumbnail: that call returns false and leaves the reply to the canceller.
     */
    public final synchronized boolean complete(boolean succeeded) {
        if (this.finished || (succeeded && this.cancelled)) {
            return false;
        }
        this.finished = true;
        return true;
    }
}
