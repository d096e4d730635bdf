// Stand-in for CameraX's SurfaceRequest.TransformationInfoListener, called here under the name ij1.
package unnamed;

public interface ij1 {
    void b(tc info);
}
