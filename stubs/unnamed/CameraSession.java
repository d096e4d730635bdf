// Stand-in for CameraX's Preview use case as its posted lambdas see it, called here under the name CameraSession.
package unnamed;

public class CameraSession {
    public SurfaceTracker surfaceTracker;
}
