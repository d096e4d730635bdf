// Stand-in for Media3's MediaSourceEventListener.EventDispatcher (and the DRM one, same shape), called here ra0.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ra0 {
    /** Listeners with the handlers they are called on. */
    public final CopyOnWriteArrayList c;
    public final int a;

    public ra0(CopyOnWriteArrayList listeners, int windowIndex, ia1 mediaPeriodId) {
        this.c = listeners;
        this.a = windowIndex;
    }
}
