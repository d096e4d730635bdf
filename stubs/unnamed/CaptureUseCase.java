// Stand-in for CameraX's ImageCapture use case over the camera stand-in (CameraHardware), called here under the name CaptureUseCase.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;

public final class CaptureUseCase {
    /**
     * The lens it is bound to, or null.
     */
    public LensSelector lens;
    public int lastRequestId;

    /**
     * Takes one JPEG on the bound lens. On the main thread the request goes through the capture
     * pipeline: DispatchTask kind 12 hands the image to host's executor (kind 22), and kind 13
     * reports a failure there when no lens is bound.
     */
    public void takePicture(Executor executor, Object host) {
        CaptureSession session = new CaptureSession(executor, host);
        CaptureRequestTask request = new CaptureRequestTask(++lastRequestId, session.callback);
        LensSelector bound = lens;
        new Handler(Looper.getMainLooper()).post(() -> {
            // onImageCaptured: the capture future completes before any result is delivered.
            session.callback.captureState.future.complete(null);
            if (bound == null) {
                new DispatchTask(13, request, new CaptureOptions("Not bound to a valid Camera")).run();
                return;
            }
            byte[] jpeg = CameraHardware.takePicture(bound.facing);
            new DispatchTask(12, request, new CapturedImage() {
                @Override
                public void close() {
                    Arrays.fill(jpeg, (byte) 0);
                }

                @Override
                public int getFormat() {
                    return 256;
                }

                @Override
                public Plane[] getPlanes() {
                    return new Plane[]{() -> ByteBuffer.wrap(jpeg)};
                }

                @Override
                public Info getImageInfo() {
                    return () -> 0;
                }
            }).run();
        });
    }
}
