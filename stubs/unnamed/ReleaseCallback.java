// Stand-in for CameraX's PreviewView "surface not in use" listener, called here under the name
// ReleaseCallback.
package unnamed;

public interface ReleaseCallback {
    void onReleased();
}
