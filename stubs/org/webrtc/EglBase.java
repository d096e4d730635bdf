// Stand-in for the WebRTC engine's EglBase (org.webrtc.EglBase); only its shared EGL connection is used.
package org.webrtc;

public interface EglBase {
    /** The EGL display and context that renderers share; each holder releases its reference once. */
    class EglConnection {
        public int refCount = 1;

        public synchronized void release() {
            refCount--;
        }
    }
}
