// Stand-in for flutter-webrtc's OrientationAwareScreenCapturer (com.valsaza.webrtc).
package com.valsaza.webrtc;

import org.webrtc.SurfaceTextureHelper;

public class OrientationAwareScreenCapturer {
    public boolean stopped;

    /** The capture thread's stop step: the texture helper stops listening and capture ends. */
    public static void a(OrientationAwareScreenCapturer capturer, SurfaceTextureHelper helper) {
        helper.stopListening();
        capturer.stopped = true;
    }
}
