/*
 * Covers three CameraX paths reached through the multi-kind handler and dispatch classes. Shutdown
 * through MultiTypeHandler kind 3 stops the runtime's executor, clears the orientation observers
 * and sets rotation to -1. It also moves each camera into a releasing set, and its future
 * completes only after every release future is set. Capture dispatch sends images and failures to
 * the matching request, and preview surface release clears only the callbacks that still belong to
 * that request.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CameraX parts served by the multi-kind classes: shutdown, the capture pipeline, preview surfaces. */
@RunWith(RobolectricTestRunner.class)
public class CameraXPartsTest {
    @Test public void shutdownCompletesAfterEveryCameraIsReleased() {
        Context app = RuntimeEnvironment.getApplication();
        ExecutorService threads = Executors.newSingleThreadExecutor();
        LazyValue monitor = new LazyValue(() -> new OrientationMonitor(app));
        CameraRuntime runtime = new CameraRuntime(threads, Runnable::run, monitor);
        CameraRegistry registry = runtime.cameraRegistry;
        FutureCompleter back = new FutureCompleter();
        FutureCompleter front = new FutureCompleter();
        // Each registered camera hands back the future that signals its release.
        registry.cameras.put("0", () -> back);
        registry.cameras.put("1", () -> front);
        OrientationMonitor orientation = (OrientationMonitor) monitor.getValue();
        orientation.observers.put(rotation -> { }, Runnable::run);
        orientation.rotation = 1;

        // Kind 3 starts the shutdown synchronously and exposes its future, so every effect below
        // holds before any camera finishes.
        FutureCompleter shutdown = (FutureCompleter) FutureAdapter.getFuture(new MultiTypeHandler(3, runtime));
        assertTrue(threads.isShutdown());
        assertTrue(orientation.observers.isEmpty());
        assertEquals(-1, orientation.rotation);
        assertTrue(registry.cameras.isEmpty());
        assertEquals(2, registry.releasingCameras.size());
        back.set(null);
        // Releasing only the back camera is not enough.
        assertFalse(shutdown.done);
        front.set(null);
        assertTrue(shutdown.done);
        // Once complete, the runtime no longer keeps the shutdown future.
        assertNull(registry.deinitFuture);

        // No cameras: done at once, and a monitor never used is not built.
        LazyValue unused = new LazyValue(() -> {
            throw new AssertionError("built");
        });
        // No cameras are registered and the lazy monitor throws if built, so shutdown must finish
        // at once without touching it.
        CameraRuntime idle = new CameraRuntime(Executors.newSingleThreadExecutor(), Runnable::run, unused);
        assertTrue(((FutureCompleter) FutureAdapter.getFuture(new MultiTypeHandler(3, idle))).done);
        assertFalse(unused.isInitialized());
    }

    @Test public void capturedImagesAndFailuresGoToTheirRequest() {
        CaptureUseCase capture = new CaptureUseCase();
        capture.lens = LensSelector.back;
        List<Runnable> delivered = new ArrayList<>();
        // takePicture posts its delivery to the main looper. The delivered DispatchTask carries
        // the image as its second field.
        capture.takePicture(delivered::add, null);
        shadowOf(Looper.getMainLooper()).idle();
        CapturedImage image = (CapturedImage) ((DispatchTask) delivered.get(0)).second;

        // A result before onImageCaptured is refused; an aborted capture closes the image.
        CaptureSession early = new CaptureSession(delivered::add, null);
        // Kind 12 with request task type 3 refuses a final result before onImageCaptured.
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> new DispatchTask(12, new CaptureRequestTask(3, early.callback), image).run());
        assertEquals("onImageCaptured() must be called before onFinalResult()", refused.getMessage());
        // With the callback marked aborted, the same dispatch closes the image instead. Nothing
        // new is delivered, and its buffer reads as zeros.
        early.callback.aborted = true;
        new DispatchTask(12, new CaptureRequestTask(3, early.callback), image).run();
        assertEquals(1, delivered.size());
        ByteBuffer bytes = image.getPlanes()[0].getBuffer();
        while (bytes.hasRemaining()) {
            assertEquals(0, bytes.get());
        }

        CaptureController node = new CaptureController();
        // Kind 0 acts as the image-reader listener for the controller and tags each frame with the
        // current request.
        MultiTypeHandler reader = new MultiTypeHandler(0, node);
        ImageFrame frame = new ImageFrame(4, 3);
        node.currentRequest = new CaptureRequest(7);
        reader.onImageAvailable(() -> frame);
        assertSame(frame, node.outputs.get(0).second);
        node.currentRequest = new CaptureRequest(8);
        // A null image fails request 8 with error code 2.
        reader.onImageAvailable(() -> null);
        IllegalStateException full = new IllegalStateException("maxImages");
        node.currentRequest = new CaptureRequest(9);
        // A thrown IllegalStateException fails request 9 and is kept as the error's cause.
        reader.onImageAvailable(() -> {
            throw full;
        });
        // A further null frame for the already failed request 9 adds no third failure.
        reader.onImageAvailable(() -> null);
        assertEquals(2, node.failures.size());
        assertEquals(8, node.failures.get(0).requestId);
        assertEquals(2, node.failures.get(0).error.imageCaptureError);
        assertEquals(9, node.failures.get(1).requestId);
        assertSame(full, node.failures.get(1).error.getCause());
    }

    @Test public void previewSurfaceReleaseClearsOnlyItsOwnCallbacks() {
        SurfaceOwner owner = new SurfaceOwner();
        int[] released = {0};
        owner.releaseCallback = () -> released[0]++;
        SurfaceCallback request = new SurfaceCallback(new Size(640, 480), true);
        SessionCallback replaced = new SessionCallback();
        SessionCallback newer = new SessionCallback();
        owner.sessionCallback = newer;
        owner.surfaceCallback = request;
        Surface surface = new Surface(new SurfaceTexture(0));
        // Release with a callback that has been replaced: the surface is released, the release
        // callback runs once and is cleared, and the matching surface callback is cleared. The
        // newer session callback is kept.
        new DispatchRunnable3(owner, surface, replaced, request, 7).run();
        assertEquals(1, released[0]);
        assertNull(owner.releaseCallback);
        assertSame(newer, owner.sessionCallback);
        assertNull(owner.surfaceCallback);
        assertFalse(surface.isValid());
        // Now the current callback matches, so it is cleared. The release callback is already
        // gone, so the count stays 1.
        new DispatchRunnable3(owner, new Surface(new SurfaceTexture(1)), newer, request, 7).run();
        assertEquals(1, released[0]);
        assertNull(owner.sessionCallback);

        owner.activeCallback = request;
        owner.activeRequest = "request";
        // Kind 23 with a callback other than the active one changes nothing; with the active one
        // it clears both callback and request.
        new DispatchTask(23, owner, new SurfaceCallback(new Size(1, 1), true)).run();
        assertSame(request, owner.activeCallback);
        new DispatchTask(23, owner, request).run();
        assertNull(owner.activeCallback);
        assertNull(owner.activeRequest);
    }
}
