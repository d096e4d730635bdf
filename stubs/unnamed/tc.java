// Stand-in for CameraX's SurfaceRequest.TransformationInfo, called here under the name tc: crop rect,
// rotation degrees, target rotation, camera-transform and mirroring flags.
package unnamed;

import android.graphics.Rect;

public final class tc {
    public Rect a;
    public int b;
    public int c;
    public boolean d;
    public boolean e;
}
