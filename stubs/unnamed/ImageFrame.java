// Stand-in for CameraX's ImageProxy (androidx.camera.core), called here under the name ImageFrame.
package unnamed;

public class ImageFrame {
    public ImageFrame(int width, int height) {
    }
}
