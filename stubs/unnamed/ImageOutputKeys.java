// Stand-in for CameraX's ImageOutputConfig option keys, called here under the name ImageOutputKeys.
package unnamed;

public final class ImageOutputKeys {
    public static final String resolutionKey = "camerax.core.imageOutput.resolutionSelector";
}
