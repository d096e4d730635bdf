// Stand-in for CameraX's DefaultSurfaceProcessor (androidx.camera.core.processing), called here under the name SurfaceRenderer.
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;

/** Takes camera frames on an input surface (TaskRunnable kind 0) and draws them with its GL renderer. */
public class SurfaceRenderer implements SurfaceTexture.OnFrameAvailableListener {
    public final GlRenderer glRenderer = new GlRenderer();
    public final Handler glHandler;
    public final GlExecutor glExecutor;
    public int inputSurfaceCount;
    /** The latest transformation info of the input request. */
    public Object transformInfo;

    public SurfaceRenderer(Handler glHandler) {
        this.glHandler = glHandler;
        this.glExecutor = new GlExecutor(glHandler);
    }

    /** Drawing a frame is the GL renderer's work, which this stand-in does not do. */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
    }
}
