// Stand-in for CameraX's ImageCaptureConfig option keys, called here under the name CaptureKeys.
package unnamed;

public final class CaptureKeys {
    public static final String captureMode = "camerax.core.imageCapture.captureMode";
}
