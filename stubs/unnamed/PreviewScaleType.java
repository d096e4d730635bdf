// Stand-in for CameraX's PreviewView.ScaleType, called here under the name PreviewScaleType.
package unnamed;

public enum PreviewScaleType {
    FIT_CENTER
}
