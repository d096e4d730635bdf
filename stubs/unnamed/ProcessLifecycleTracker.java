// Stand-in for androidx.lifecycle's ProcessLifecycleOwner, called here under the name
// ProcessLifecycleTracker (DispatchRunnable kind 22 is its delayed pause/stop check).
package unnamed;

public class ProcessLifecycleTracker {
    public final LifecycleDispatcher registry = new LifecycleDispatcher();
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;
}
