// Stand-in for CameraX's Preview.SurfaceProvider, called here under the name SurfaceTracker.
package unnamed;

public interface SurfaceTracker {
    /** Gives the request a surface to draw the preview into. */
    void handleCallback(SurfaceCallback request);
}
