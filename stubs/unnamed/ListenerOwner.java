// Stand-in for the Media3 HLS source that owns the content-steering tracker, as its listener lambda sees it; called here under the name ListenerOwner.
package unnamed;

public class ListenerOwner {
    /** Holds the KeyedUriTracker. */
    public final ObjectRef listenerRef = new ObjectRef();
}
