// Stand-in for CameraX's PreviewViewImplementation (androidx.camera.view), called here under the name
// PreviewViewImplementation.
package unnamed;

public abstract class PreviewViewImplementation {
}
