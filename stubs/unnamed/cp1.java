// Stand-in for CameraX's PreviewViewImplementation (androidx.camera.view), called here under the name cp1.
package unnamed;

public abstract class cp1 {
}
