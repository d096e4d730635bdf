// Stand-in for CameraX's CameraInternal as PreviewView uses it, called here under the name pm: a() is the
// camera-state observable (n removes an observer), q() the camera info (z is the lens facing, 0 front).
package unnamed;

public interface pm {
    StateObservable a();

    Info q();

    interface StateObservable {
        void n(Object observer);
    }

    interface Info {
        int z();
    }
}
