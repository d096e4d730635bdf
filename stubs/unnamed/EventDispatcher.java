// Stand-in for Media3's MediaSourceEventListener.EventDispatcher (and the DRM one, same shape), called here under the
// name EventDispatcher.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    /** Listeners with the handlers they are called on. */
    public final CopyOnWriteArrayList listenerAndHandlers;
    public final int windowIndex;

    public EventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.listenerAndHandlers = listeners;
        this.windowIndex = windowIndex;
    }
}
