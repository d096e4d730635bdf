// Stand-in for flutter-webrtc's FrameCapturer (com.valsaza.webrtc.record), which saves one video frame.
package com.valsaza.webrtc.record;

public class FrameCapturer {
    /** The step run once the frame is taken; the host's work (detaching the capturer from its track) is not rebuilt. */
    public static void a(FrameCapturer capturer) {
    }
}
