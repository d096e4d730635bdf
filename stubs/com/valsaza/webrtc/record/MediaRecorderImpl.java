// Stand-in for flutter-webrtc's MediaRecorderImpl (com.valsaza.webrtc.record).
package com.valsaza.webrtc.record;

public class MediaRecorderImpl {
    /** The stop step: runs the completion callback; the host's work (ending the recording) is not rebuilt. */
    public static void a(MediaRecorderImpl recorder, Runnable completion) {
        completion.run();
    }
}
