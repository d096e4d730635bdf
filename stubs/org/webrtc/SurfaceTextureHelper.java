// Stand-in for the WebRTC engine's SurfaceTextureHelper (org.webrtc.SurfaceTextureHelper).
package org.webrtc;

public class SurfaceTextureHelper {
    public boolean listening = true;

    public void stopListening() {
        listening = false;
    }
}
