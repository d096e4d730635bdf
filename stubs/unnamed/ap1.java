// Stand-in for CameraX's PreviewView.StreamState, called here under the name ap1.
package unnamed;

public enum ap1 {
    IDLE
}
