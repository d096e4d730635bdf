// Stand-in for CameraX's Camera, called here under the name Camera.
package unnamed;

public interface Camera {
    CameraInfo getCameraInfo();
}
