// Stand-in for flutter-webrtc's FrameCapturer (com.valsaza.webrtc.record), which saves one video frame.
package com.valsaza.webrtc.record;

public class FrameCapturer {
    public boolean detached;

    /** Detaches the capturer from its track once the frame is taken. */
    public static void a(FrameCapturer capturer) {
        capturer.detached = true;
    }
}
