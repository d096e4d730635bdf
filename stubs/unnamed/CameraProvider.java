// Stand-in for CameraX's ProcessCameraProvider over the camera stand-in (CameraHardware), called here under the names CameraProvider and CameraSource.
package unnamed;

public final class CameraProvider {
    /**
     * The process-wide provider.
     */
    public static final CameraProvider companion = new CameraProvider();

    public boolean hasCamera(LensSelector lens) {
        return CameraHardware.lenses.contains(lens.facing);
    }

    /**
     * Binds both use cases to the lens; a lens the device lacks throws.
     */
    public void bind(Object lifecycleOwner, LensSelector lens, PreviewUseCase preview, CaptureUseCase capture) {
        if (!hasCamera(lens)) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        capture.lens = lens;
    }

    public void unbind(PreviewUseCase preview) {
    }

    public void unbind(CaptureUseCase capture) {
        capture.lens = null;
    }
}
