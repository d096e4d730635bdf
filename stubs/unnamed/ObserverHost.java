// Stand-in for an unidentified owner of state observers, called here under the name ObserverHost
// (DispatchRunnable kind 26 tells them all of a change).
package unnamed;

public class ObserverHost {
    /** Null until the first observer is added. */
    public ObserverMap observers;
}
