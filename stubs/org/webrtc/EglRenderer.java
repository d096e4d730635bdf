// Stand-in for the WebRTC engine's EglRenderer (org.webrtc.EglRenderer). The static a/b/d/f/h are the
// bodies of the tasks it posts to its render thread.
package org.webrtc;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class EglRenderer {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    public interface RenderListener {
        void onFirstFrameRendered();
    }

    public final List<FrameListener> frameListeners = new ArrayList<>();
    public final List<RenderListener> renderListeners = new ArrayList<>();
    public boolean surfaceReleased;
    public boolean released;
    public int renderedFrames;

    /** Releases the EGL surface, then runs the completion callback. */
    public static void a(EglRenderer renderer, Runnable completion) {
        renderer.surfaceReleased = true;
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
        renderer.surfaceReleased = true;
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
