// Stand-in for CameraX's SurfaceViewImplementation (androidx.camera.view), called here under the name nc2.
package unnamed;

public class nc2 extends cp1 {
}
