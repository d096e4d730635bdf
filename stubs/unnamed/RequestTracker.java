// Stand-in for an unidentified in-flight request counter, called here under the name RequestTracker
// (DispatchRunnable kind 20 counts one request down).
package unnamed;

public class RequestTracker {
    public int pendingCount;
}
