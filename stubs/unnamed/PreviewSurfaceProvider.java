// Stand-in for the lambda of CameraX's PreviewView surface provider, called here under the name
// PreviewSurfaceProvider: previewView is the PreviewView it serves.
package unnamed;

public final class PreviewSurfaceProvider {
    public Object previewView;
}
