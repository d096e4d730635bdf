// Stand-in for CameraX's Preview.Builder (kind 2) and ImageCapture.Builder (kind 1), called here under the name UseCaseBuilder.
package unnamed;

public final class UseCaseBuilder {
    public final Defaults options = Defaults.create();

    public UseCaseBuilder(int kind) {
    }

    public PreviewUseCase buildPreview() {
        return new PreviewUseCase();
    }

    public CaptureUseCase buildCapture() {
        return new CaptureUseCase();
    }
}
