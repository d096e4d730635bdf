// Stand-in for a camera library's availability listener, called here under the name CameraAvailabilityListener.
package unnamed;

public interface CameraAvailabilityListener {
    void onCameraAvailable(CameraId id);
}
