// Stand-in for CameraX's preview surface owner (PreviewView's TextureView implementation and its
// surface-request bookkeeping), called here under the name SurfaceOwner.
package unnamed;

public class SurfaceOwner {
    /** Told once when the preview surface is no longer in use. */
    public ReleaseCallback releaseCallback;
    /** The release future and the request of the surface now shown. */
    public SessionCallback sessionCallback;
    public SurfaceCallback surfaceCallback;
    /** The request registered with the camera, and its extra state. */
    public SurfaceCallback activeCallback;
    public Object activeRequest;
    public NotificationCallHandler pendingCall;
}
