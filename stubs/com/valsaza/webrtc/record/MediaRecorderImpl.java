// Stand-in for flutter-webrtc's MediaRecorderImpl (com.valsaza.webrtc.record).
package com.valsaza.webrtc.record;

public class MediaRecorderImpl {
    public boolean recording = true;

    /** The stop step: ends recording, then runs the completion callback. */
    public static void a(MediaRecorderImpl recorder, Runnable completion) {
        recorder.recording = false;
        completion.run();
    }
}
