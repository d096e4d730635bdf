// Stand-in for a posted lambda of an unidentified byte-stream pump, called here under the name
// WorkerTask.
package unnamed;

public final class WorkerTask implements Runnable {
    public final Object worker;
    public final Object command;

    public WorkerTask(int kind, Object worker, Object command) {
        this.worker = worker;
        this.command = command;
    }

    /** Kind 7 ends the worker as the stop command asks, with no failure. */
    @Override
    public void run() {
        StopCommand stop = (StopCommand) command;
        ((ByteStreamWorker) worker).finish(stop.status, null, stop.completion);
    }
}
