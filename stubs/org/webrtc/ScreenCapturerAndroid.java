// Stand-in for the WebRTC engine's ScreenCapturerAndroid (org.webrtc.ScreenCapturerAndroid).
package org.webrtc;

public class ScreenCapturerAndroid {
    public boolean stopped;

    /** The capture thread's stop step: stops listening and releases the virtual display and projection. */
    public static void a(ScreenCapturerAndroid capturer) {
        capturer.stopped = true;
    }
}
