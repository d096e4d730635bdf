// Stand-in for CameraX's ImageCaptureException (androidx.camera.core), called here under the name
// ImageCaptureError.
package unnamed;

public class ImageCaptureError extends Exception {
    /** 2 is a capture failure. */
    public final int imageCaptureError;

    public ImageCaptureError(String message, int imageCaptureError, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }
}
