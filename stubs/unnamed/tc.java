// Stand-in for CameraX's SurfaceRequest.TransformationInfo, called here under the name tc: crop rect,
// rotation degrees, target rotation, camera-transform and mirroring flags.
package unnamed;

import android.graphics.Rect;

public final class tc {
    public final Rect a;
    public final int b;
    public final int c;
    public final boolean d;
    public final boolean e;

    public tc(Rect cropRect, int rotationDegrees, int targetRotation, boolean hasCameraTransform, boolean mirroring) {
        this.a = cropRect;
        this.b = rotationDegrees;
        this.c = targetRotation;
        this.d = hasCameraTransform;
        this.e = mirroring;
    }

    @Override
    public String toString() {
        return "TransformationInfo{cropRect=" + a + ", rotationDegrees=" + b + ", targetRotation=" + c + "}";
    }
}
