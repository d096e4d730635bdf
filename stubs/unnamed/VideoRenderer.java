// Stand-in for CameraX's DualSurfaceProcessor (androidx.camera.core.processing.concurrent), called here under the name VideoRenderer.
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import java.util.LinkedHashMap;
import java.util.Map;

/** Takes a primary and a secondary camera stream (TaskRunnable kind 3) and draws both into its outputs (kind 4). */
public class VideoRenderer implements SurfaceTexture.OnFrameAvailableListener {
    public final DualGlRenderer glRenderer = new DualGlRenderer();
    public final Handler glHandler;
    public final GlExecutor glExecutor;
    public final Map<SurfaceSink, Surface> outputSurfaces = new LinkedHashMap<>();
    public int inputSurfaceCount;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;

    public VideoRenderer(Handler glHandler) {
        this.glHandler = glHandler;
        this.glExecutor = new GlExecutor(glHandler);
    }

    /** Drawing a frame is the GL renderer's work, which this stand-in does not do. */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
    }
}
