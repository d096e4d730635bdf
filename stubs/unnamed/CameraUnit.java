// Stand-in for CameraX's CameraInternal (androidx.camera.core.impl), called here under the name CameraUnit.
package unnamed;

public interface CameraUnit {
    /** Closes the camera; the future completes once it is released. */
    AsyncResult release();
}
