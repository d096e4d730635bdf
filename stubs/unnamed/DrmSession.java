// Stand-in for Media3's DrmSession, called here under the name DrmSession: counted references.
package unnamed;

public class DrmSession {
    public int referenceCount = 1;

    /** release: drops one reference; the dispatcher would report the release. */
    public void release(EventDispatcher eventDispatcher) {
        referenceCount--;
    }
}
