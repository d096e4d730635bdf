// Stand-in for flutter-webrtc's OrientationAwareScreenCapturer (com.valsaza.webrtc).
package com.valsaza.webrtc;

import org.webrtc.SurfaceTextureHelper;

public class OrientationAwareScreenCapturer {
    /** The capture thread's stop step; the host's work (the texture helper stops listening) is not rebuilt. */
    public static void a(OrientationAwareScreenCapturer capturer, SurfaceTextureHelper helper) {
    }
}
