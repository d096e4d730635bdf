// Stand-in for a library executor that marks its own thread while a task runs (DispatchTask kind 26), called here under the name FlaggedExecutor.
package unnamed;

public class FlaggedExecutor {
    /** Set while one of this executor's tasks runs on the current thread. */
    public final ThreadLocal<Boolean> runningFlag = new ThreadLocal<>();
}
