// Stand-in for DualSurfaceProcessor's input-surface release lambda, called here under the name DualSurfaceRelease.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.function.Consumer;

/** Once the camera is done with an input surface, it and its texture are released and uncounted. */
public final class DualSurfaceRelease implements Consumer<Object> {
    public final VideoRenderer renderer;
    public final SurfaceTexture texture;
    public final Surface surface;

    public DualSurfaceRelease(VideoRenderer renderer, SurfaceTexture texture, Surface surface) {
        this.renderer = renderer;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        renderer.inputSurfaceCount--;
    }
}
