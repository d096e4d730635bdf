// Stand-in for the WebRTC engine's ScreenCapturerAndroid (org.webrtc.ScreenCapturerAndroid).
package org.webrtc;

public class ScreenCapturerAndroid {
    /** The capture thread's stop step; the host's work (stop listening, release the virtual display) is not rebuilt. */
    public static void a(ScreenCapturerAndroid capturer) {
    }
}
