// Stand-in for CameraX's PreviewView.ScaleType, called here under the name PreviewScaleType.
package unnamed;

public enum PreviewScaleType {
    FILL_CENTER, FIT_CENTER
}
