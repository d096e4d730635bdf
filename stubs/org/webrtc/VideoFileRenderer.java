// Stand-in for the WebRTC engine's VideoFileRenderer (org.webrtc.VideoFileRenderer). The static a/c are
// the bodies of the tasks it posts to its render thread.
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public class VideoFileRenderer {
    public int framesWritten;
    public boolean released;

    /** Writes one frame, then gives up the renderer's reference to it. */
    public static void a(VideoFileRenderer renderer, VideoFrame frame) {
        if (!renderer.released) {
            renderer.framesWritten++;
        }
        frame.release();
    }

    /** Closes the output and wakes the caller waiting for it. */
    public static void c(VideoFileRenderer renderer, CountDownLatch latch) {
        renderer.released = true;
        latch.countDown();
    }
}
