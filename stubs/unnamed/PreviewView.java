// Stand-in for CameraX's PreviewView (androidx.camera.view), called here under the name PreviewView: its
// implementation, transform, display-rotation flag and active stream-state observer.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class PreviewView {
    public PreviewViewImplementation implementation;
    public final PreviewTransformation previewTransform = new PreviewTransformation();
    /** Whether the preview uses the display's rotation. */
    public boolean useDisplayRotation;
    public final AtomicReference<PreviewStreamStateObserver> activeStreamStateObserver = new AtomicReference<>();

    /** Redraws the preview with the current transform. */
    public void redrawPreview() {
    }
}
