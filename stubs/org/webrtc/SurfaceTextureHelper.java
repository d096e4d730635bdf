// Stand-in for the WebRTC engine's SurfaceTextureHelper (org.webrtc.SurfaceTextureHelper).
package org.webrtc;

public class SurfaceTextureHelper {
}
