// Stand-in for CameraX's PreviewView (androidx.camera.view), called here under the name bp1: its
// implementation, transform, display-rotation flag and active stream-state observer.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class bp1 {
    public cp1 b;
    public final wo1 d = new wo1();
    /** Whether the preview uses the display's rotation. */
    public boolean e;
    public final AtomicReference<uo1> g = new AtomicReference<>();

    /** Redraws the preview with the current transform. */
    public void a() {
    }
}
