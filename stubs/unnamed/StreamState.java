// Stand-in for CameraX's PreviewView.StreamState, called here under the name StreamState.
package unnamed;

public enum StreamState {
    IDLE
}
