// Stand-in for an unidentified listener host, called here under the name ListenerHost: while active its
// delegate takes requests (DispatchRunnable2 kinds 7 and 8).
package unnamed;

public class ListenerHost {
    public interface Delegate {
        void submit(Request request);
    }

    public final Delegate delegate;
    public boolean active;

    public ListenerHost(Delegate delegate) {
        this.delegate = delegate;
    }
}
