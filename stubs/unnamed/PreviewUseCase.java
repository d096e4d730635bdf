// Stand-in for CameraX's Preview use case, called here under the name PreviewUseCase; the camera stand-in sends it no frames.
package unnamed;

public final class PreviewUseCase {
    public void setSurfaceProvider(Object surfaceProvider) {
    }
}
