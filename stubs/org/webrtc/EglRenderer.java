// Stand-in for the WebRTC engine's EglRenderer (org.webrtc.EglRenderer). The static a/b/d/f/h are the
// bodies of the tasks it posts to its render thread.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class EglRenderer {
    public interface FrameListener {
    }

    public interface RenderListener {
    }

    public final List<FrameListener> frameListeners = new ArrayList<>();
    public final List<RenderListener> renderListeners = new ArrayList<>();
    public boolean released;
    public int renderedFrames;

    /** Runs the completion callback; the host's work (releasing the EGL surface) is not rebuilt. */
    public static void a(EglRenderer renderer, Runnable completion) {
        completion.run();
    }

    /** Removes a render listener and wakes the caller waiting for it. */
    public static void b(EglRenderer renderer, CountDownLatch latch, RenderListener listener) {
        renderer.renderListeners.remove(listener);
        latch.countDown();
    }

    /** Releases the renderer and wakes the caller waiting for it. */
    public static void d(EglRenderer renderer, CountDownLatch latch) {
        renderer.released = true;
        latch.countDown();
    }

    /** Removes a frame listener and wakes the caller waiting for it. */
    public static void f(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        renderer.frameListeners.remove(listener);
        latch.countDown();
    }

    /** Renders the pending frame. */
    public static void h(EglRenderer renderer) {
        if (!renderer.released) {
            renderer.renderedFrames++;
        }
    }
}
