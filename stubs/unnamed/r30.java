// Stand-in for Media3's DrmSession, called here r30: counted references.
package unnamed;

public class r30 {
    public int referenceCount = 1;

    /** release: drops one reference; the dispatcher would report the release. */
    public void u(ra0 eventDispatcher) {
        referenceCount--;
    }
}
