// Stand-in for CameraX's SurfaceRequest.TransformationInfoListener, called here under the name
// TransformationInfoListener.
package unnamed;

public interface TransformationInfoListener {
    void onTransformationInfoUpdate(TransformationInfo info);
}
