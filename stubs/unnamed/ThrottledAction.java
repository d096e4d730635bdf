// Stand-in for an unidentified throttled action, called here under the name ThrottledAction: scheduled
// is set while a run is pending and cleared by DispatchRunnable kind 16.
package unnamed;

public class ThrottledAction {
    public boolean scheduled;
}
