// Stand-in for the WebRTC engine's VideoFrame (org.webrtc.VideoFrame): a frame over a reference-counted buffer.
package org.webrtc;

public class VideoFrame {
    /** A reference-counted YUV buffer; release() gives up one reference. */
    public interface I420Buffer {
        void release();
    }

    public final I420Buffer buffer;

    public VideoFrame(I420Buffer buffer) {
        this.buffer = buffer;
    }

    public void release() {
        buffer.release();
    }
}
