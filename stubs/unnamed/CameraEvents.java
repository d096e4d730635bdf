// Stand-in for a camera library's event dispatch, called here under the name CameraEvents.
package unnamed;

public final class CameraEvents {
    public static void dispatchAvailable(CameraAvailabilityListener listener, CameraId id) {
        listener.onCameraAvailable(id);
    }
}
