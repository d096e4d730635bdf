// Stand-in for an unidentified action host, called here under the name ActionHost: like ListenerHost,
// while active its delegate takes requests (DispatchRunnable2 kinds 9 and 10).
package unnamed;

public class ActionHost {
    public final ListenerHost.Delegate delegate;
    public boolean active;

    public ActionHost(ListenerHost.Delegate delegate) {
        this.delegate = delegate;
    }
}
