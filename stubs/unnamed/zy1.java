// Stand-in for Media3's SampleQueue, called here zy1: how many samples it holds, and its DRM session.
package unnamed;

public class zy1 {
    /** The DRM event dispatcher its session reports to. */
    public final ra0 e;
    /** The current DRM session; null when none. */
    public r30 h;
    /** The format last read downstream. */
    public Object g;
    public int length;

    public zy1(ra0 drmEventDispatcher) {
        this.e = drmEventDispatcher;
    }

    /** discardToEnd: drops every sample. */
    public void k() {
        length = 0;
    }
}
