// Stand-in for CameraX's Preview use case, called here under the name PreviewUseCase; the camera stand-in sends it no frames.
package unnamed;

public final class PreviewUseCase {
    public final Defaults options;
    public Object surfaceProvider;
    /**
     * The lens it is bound to, or null.
     */
    public LensSelector lens;

    public PreviewUseCase(Defaults options) {
        this.options = options;
    }

    public void setSurfaceProvider(Object surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }
}
