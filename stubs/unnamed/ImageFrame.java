// Stand-in for CameraX's ImageProxy (androidx.camera.core), called here under the name ImageFrame.
package unnamed;

public class ImageFrame {
    public final int width;
    public final int height;

    public ImageFrame(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
