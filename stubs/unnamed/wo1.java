// Stand-in for CameraX's PreviewTransformation (androidx.camera.view), called here under the name wo1.
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public class wo1 {
    public Size a;
    public Rect b;
    public int c;
    public boolean d;
    public int e;
    public boolean f;
    public boolean g;
}
