// Stand-in for CameraX's ImageCaptureException, called here under the names CaptureOptions and CaptureException.
package unnamed;

public final class CaptureOptions extends Exception {
    public CaptureOptions(String message) {
        super(message);
    }
}
