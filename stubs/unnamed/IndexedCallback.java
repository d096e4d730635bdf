// Stand-in for a CameraX processor's surface-output close lambda, called here under the name IndexedCallback.
package unnamed;

import android.view.Surface;
import java.util.function.Consumer;

public final class IndexedCallback implements Consumer<Object> {
    public final Object owner;
    public final Object value;

    public IndexedCallback(int kind, Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    /** Kind 2: the output (value) is closed and no longer drawn to by the VideoRenderer (owner). */
    @Override
    public void accept(Object event) {
        VideoRenderer renderer = (VideoRenderer) owner;
        SurfaceSink sink = (SurfaceSink) value;
        sink.close();
        Surface removed = renderer.outputSurfaces.remove(sink);
        if (removed != null) {
            renderer.glRenderer.unregisterOutputSurface(removed);
        }
    }
}
