package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

/** WebRTC rendering tasks run by the multi-kind classes on the render threads. */
public class WebRtcPartsTest {
    @Test public void renderThreadTasksRenderRemoveListenersAndRelease() {
        EglRenderer renderer = new EglRenderer();
        EglRenderer.FrameListener frames = new EglRenderer.FrameListener() { };
        EglRenderer.RenderListener firstFrame = new EglRenderer.RenderListener() { };
        renderer.frameListeners.add(frames);
        renderer.renderListeners.add(firstFrame);
        // One render pass with listeners attached counts one frame.
        new DispatchRunnable(0, renderer).run();
        assertEquals(1, renderer.renderedFrames);
        // The count of 3 is expected to reach 0 once the two removals and the release have run.
        CountDownLatch waiting = new CountDownLatch(3);
        new DispatchRunnable2(renderer, waiting, frames, 11).run();
        new DispatchRunnable2(renderer, waiting, firstFrame, 12).run();
        assertTrue(renderer.frameListeners.isEmpty() && renderer.renderListeners.isEmpty());
        boolean[] surfaceDone = {false};
        new TaskRunnable(5, renderer, (Runnable) () -> surfaceDone[0] = true).run();
        assertTrue(surfaceDone[0] && !renderer.released);
        new TaskRunnable(6, renderer, waiting).run();
        assertEquals(0, waiting.getCount());
        // After the release, a render pass no longer counts a frame.
        new DispatchRunnable(0, renderer).run();
        assertEquals(1, renderer.renderedFrames);
        EglBase.EglConnection egl = new EglBase.EglConnection();
        new DispatchRunnable(1, egl).run();
        assertEquals(0, egl.refCount);

        VideoFileRenderer file = new VideoFileRenderer();
        int[] refs = {3};
        // The release callback counts references down, so the test can see every release.
        VideoFrame frame = new VideoFrame(() -> refs[0]--);
        new DispatchTask(27, file, frame).run();
        assertEquals(1, file.framesWritten);
        CountDownLatch closed = new CountDownLatch(1);
        new DispatchTask(28, file, closed).run();
        assertEquals(0, closed.getCount());
        // Once the writer is closed, a frame is not written, though the frame is still released.
        new DispatchTask(27, file, frame).run();
        new DispatchRunnable(10, frame.buffer).run();
        assertEquals(1, file.framesWritten);
        assertEquals(0, refs[0]);
    }
}
