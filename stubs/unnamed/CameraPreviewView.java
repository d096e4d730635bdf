// Stand-in for CameraX's PreviewView (androidx.camera.view), called here under the name CameraPreviewView.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class CameraPreviewView extends FrameLayout {
    public CameraPreviewView(Context context) {
        super(context);
    }

    public void setScaleType(PreviewScaleType scaleType) {
    }

    /**
     * The view itself takes the preview's frames.
     */
    public Object getSurfaceProvider() {
        return this;
    }
}
