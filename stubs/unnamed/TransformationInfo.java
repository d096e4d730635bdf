// Stand-in for CameraX's SurfaceRequest.TransformationInfo, called here under the name TransformationInfo: crop
// rect, rotation degrees, target rotation, camera-transform and mirroring flags.
package unnamed;

import android.graphics.Rect;

public final class TransformationInfo {
    public Rect cropRect;
    public int rotationDegrees;
    public int targetRotation;
    public boolean hasCameraTransform;
    public boolean mirroring;
}
