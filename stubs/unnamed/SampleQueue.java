// Stand-in for Media3's SampleQueue, called here under the name SampleQueue: how many samples it holds, and its DRM session.
package unnamed;

public class SampleQueue {
    /** The DRM event dispatcher its session reports to. */
    public final EventDispatcher drmEventDispatcher;
    /** The current DRM session; null when none. */
    public DrmSession currentDrmSession;
    /** The format last read downstream. */
    public Object downstreamFormat;
    public int length;

    public SampleQueue(EventDispatcher drmEventDispatcher) {
        this.drmEventDispatcher = drmEventDispatcher;
    }

    /** discardToEnd: drops every sample. */
    public void discardToEnd() {
        length = 0;
    }
}
