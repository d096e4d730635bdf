// Stand-in for Media3's ListenerSet.Event (androidx.media3.common.util), called here under the name
// ListenerEvent: one event sent to each listener.
package unnamed;

public interface ListenerEvent {
    void invoke(Object listener);
}
