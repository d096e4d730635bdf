// Stand-in for DefaultSurfaceProcessor's input-surface release lambda, called here under the name InputSurfaceRelease.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.function.Consumer;

/** Once the camera is done with the input surface, it and its texture are released and uncounted. */
public final class InputSurfaceRelease implements Consumer<Object> {
    public final SurfaceRenderer renderer;
    public final SurfaceTexture texture;
    public final Surface surface;

    public InputSurfaceRelease(SurfaceRenderer renderer, SurfaceCallback request, SurfaceTexture texture, Surface surface) {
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
