// Stand-in for CameraX's PreviewTransformation (androidx.camera.view), called here under the name
// PreviewTransformation.
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public class PreviewTransformation {
    public Size resolution;
    public Rect surfaceCropRect;
    public int previewRotationDegrees;
    public boolean mirroring;
    public int targetRotation;
    public boolean isFrontCamera;
    public boolean hasCameraTransform;
}
