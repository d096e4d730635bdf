// Stand-in for CameraX's SurfaceViewImplementation (androidx.camera.view), called here under the name
// SurfaceViewImplementation.
package unnamed;

public class SurfaceViewImplementation extends PreviewViewImplementation {
}
