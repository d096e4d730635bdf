// Stand-in for CameraX's DualOpenGlRenderer (androidx.camera.core.processing.concurrent), called here under the name DualGlRenderer.
package unnamed;

import android.view.Surface;
import java.util.LinkedHashSet;
import java.util.Set;

public class DualGlRenderer {
    public boolean initialized;
    public Thread glThread;
    public int primaryTextureId;
    public int secondaryTextureId;
    /** The surfaces frames are drawn to. */
    public final Set<Surface> outputSurfaces = new LinkedHashSet<>();

    public void registerOutputSurface(Surface surface) {
        GlUtils.checkInitialized(initialized, true);
        GlUtils.checkGlThread(glThread);
        outputSurfaces.add(surface);
    }

    public void unregisterOutputSurface(Surface surface) {
        GlUtils.checkInitialized(initialized, true);
        GlUtils.checkGlThread(glThread);
        outputSurfaces.remove(surface);
    }
}
