// Stand-in for CameraX's CameraInternal as PreviewView uses it, called here under the name CameraInternal:
// getCameraState() is the camera-state observable, getCameraInfoInternal() the camera info (lens facing 0 is front).
package unnamed;

public interface CameraInternal {
    StateObservable getCameraState();

    Info getCameraInfoInternal();

    interface StateObservable {
        void removeObserver(Object observer);
    }

    interface Info {
        int getLensFacing();
    }
}
