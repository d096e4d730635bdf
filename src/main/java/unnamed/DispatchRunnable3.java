/*
 * Runs one of seven deferred tasks chosen by kind, casting receiver and the three arguments to
 * what that branch expects. Kinds 0 to 3 and 5 forward to helpers or callbacks. Kind 4 writes a
 * byte payload to a document, reads it back to verify it, zeroes the payload and posts the outcome
 * to the plugin's handler. Kind 6 prewarms audio recording and posts a success or failure result.
 * Any other kind releases a surface and clears the owner's callbacks that still match.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import com.valsaza.webrtc.utils.AnyThreadResult;
import com.valsaza.webrtc.utils.AnyThreadSink;

import io.flutter.plugin.common.MethodChannel;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Objects;

import org.webrtc.audio.AudioProcessingOptions;
import org.webrtc.audio.JavaAudioDeviceModule;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Selects the branch in run; receiver, first, second and third are cast per branch, so
     * arguments that do not fit the kind throw ClassCastException when run executes.
     */
    public final int kind;
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable3(Object receiver, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnyThreadResult.a((AnyThreadResult) this.receiver, (String) this.first, (String) this.second, this.third);
                return;
            case 1:
                AnyThreadSink.b((AnyThreadSink) this.receiver, (String) this.first, (String) this.second, this.third);
                return;
            // Passes the capture session, request and total result straight to the holder's
            // callback.
            case 2:
                ((CameraCallbackHolder) this.receiver).callback.onCaptureCompleted((CameraCaptureSession) this.first, (CaptureRequest) this.second, (TotalCaptureResult) this.third);
                return;
            // Passes the session, request and failure to the holder's callback on a failed
            // capture.
            case 3:
                ((CameraCallbackHolder) this.receiver).callback.onCaptureFailed((CameraCaptureSession) this.first, (CaptureRequest) this.second, (CaptureFailure) this.third);
                return;
            case 4: {
                FilePickerPlugin plugin = (FilePickerPlugin) this.receiver;
                NamedPayload args = (NamedPayload) this.first;
                byte[] bytes = (byte[]) this.second;
                MethodChannel.Result result = (MethodChannel.Result) this.third;
                // saved.saved is set true only after both the write and the read-back check
                // succeed; the result is posted whether or not that happens.
                SaveResult saved = new SaveResult();
                try {
                    try {
                        Context context = plugin.context;
                        // A missing context always ends in an exception before any stream is
                        // opened, because throw null follows the helper call.
                        if (context == null) {
                            Equality.throwUninitialized("context");
                            throw null;
                        }
                        // Mode "wt" truncates the document, so a shorter payload leaves no old
                        // tail behind; a null stream fails at requireNonNull and leads to
                        // deletion.
                        OutputStream output = context.getContentResolver().openOutputStream((Uri) args.second, "wt");
                        Objects.requireNonNull(output);
                        try {
                            output.write(bytes);
                        } catch (Throwable th) {
                            // On a write failure the stream is closed with that failure kept as
                            // the primary exception, which is then rethrown.
                            Streams.closeFinally(output, th);
                            throw th;
                        }
                        // Closed explicitly on success so that a failed close raises an exception
                        // before verification starts.
                        output.close();
                        context = plugin.context;
                        if (context == null) {
                            Equality.throwUninitialized("context");
                            throw null;
                        }
                        // read the document back and compare it with the written bytes
                        InputStream input = context.getContentResolver().openInputStream((Uri) args.second);
                        // A null input stream fails here and, like any other Exception, makes the
                        // catch below delete the document.
                        Objects.requireNonNull(input);
                        try {
                            byte[] buffer = new byte[65536];
                            int offset = 0;
                            try {
                                int read;
                                for (; offset < bytes.length; offset += read) {
                                    // Each read asks for at most min(65536, remaining) bytes; for
                                    // a 150000-byte payload with full reads the requests are
                                    // 65536, 65536 and 18928, and short reads just advance offset
                                    // by what arrived.
                                    read = input.read(buffer, 0, Math.min(65536, bytes.length - offset));
                                    // A result of 0 or -1 before all bytes are matched means the
                                    // stored document is shorter than the payload.
                                    if (read <= 0) {
                                        throw new IllegalStateException("Truncated saved document");
                                    }
                                    for (int i = 0; i < read; i++) {
                                        // Chunk byte i is compared with payload byte offset + i,
                                        // so the first mismatch at any position aborts the check.
                                        if (buffer[i] != bytes[offset + i]) {
                                            throw new IllegalStateException("Saved document differs");
                                        }
                                    }
                                }
                                // With exactly bytes.length bytes matched, any further byte means
                                // the document is longer; an empty payload skips the loop and
                                // checks only this.
                                if (input.read() != -1) {
                                    throw new IllegalStateException("Unexpected document suffix");
                                }
                            } finally {
                                // The read buffer is wiped whether the comparison passes or
                                // throws.
                                Arrays.fill(buffer, 0, 65536, (byte) 0);
                            }
                        } catch (Throwable th) {
                            Streams.closeFinally(input, th);
                            throw th;
                        }
                        input.close();
                        context = plugin.context;
                        if (context == null) {
                            Equality.throwUninitialized("context");
                            throw null;
                        }
                        // Only debuggable builds log, and only the payload length, never its
                        // contents.
                        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                            Log.d("FileExportQA", "verified_bytes=" + bytes.length);
                        }
                        saved.saved = true;
                    } catch (Exception e) {
                        // the document could not be written or verified
                        plugin.deleteDocument((Uri) args.second);
                    }
                } catch (Throwable th) {
                    // Throwables that are not Exceptions skip deletion and posting, but the
                    // payload is still zeroed before they propagate.
                    Arrays.fill(bytes, 0, bytes.length, (byte) 0);
                    throw th;
                }
                // The caller's array is zeroed on the normal path as well, so it must not be
                // reused after this task runs.
                Arrays.fill(bytes, 0, bytes.length, (byte) 0);
                // The outcome is handed back on the plugin's handler thread through TaskRunnable
                // kind 8, carrying saved and the channel result.
                plugin.handler.post(new TaskRunnable(8, saved, result));
                return;
            }
            case 5:
                ((ErrorReporter) this.receiver).result.error((String) this.first, (String) this.second, this.third);
                return;
            case 6: {
                JavaAudioDeviceModule module = (JavaAudioDeviceModule) this.receiver;
                AudioProcessingOptions options = (AudioProcessingOptions) this.first;
                Handler handler = ((ChannelHolder) this.second).handler;
                MethodChannel.Result result = (MethodChannel.Result) this.third;
                try {
                    // Any throwable from prewarming is logged as a warning and treated as
                    // non-fatal.
                    module.prewarmRecording(options);
                    // ResultRunnable kind 3 is posted after a successful prewarm and kind 4 after
                    // a failure, both on the channel holder's handler.
                    handler.post(new ResultRunnable(result, 3));
                } catch (Throwable th) {
                    Log.w("LiveKitPlugin", "Failed to prewarm local recording, continuing without it", th);
                    handler.post(new ResultRunnable(result, 4));
                }
                return;
            }
            default: {
                SurfaceOwner owner = (SurfaceOwner) this.receiver;
                Surface surface = (Surface) this.first;
                SessionCallback sessionCallback = (SessionCallback) this.second;
                SurfaceCallback surfaceCallback = (SurfaceCallback) this.third;
                CameraLog.debug("TextureViewImpl", "Safe to release surface.");
                ReleaseCallback releaseCallback = owner.releaseCallback;
                // The release callback runs at most once, since it is cleared right after being
                // called.
                if (releaseCallback != null) {
                    releaseCallback.onReleased();
                    owner.releaseCallback = null;
                }
                surface.release();
                // Each callback is cleared only if it is still the one captured with this task, so
                // a newer one set in the meantime is kept.
                if (owner.sessionCallback == sessionCallback) {
                    owner.sessionCallback = null;
                }
                if (owner.surfaceCallback == surfaceCallback) {
                    owner.surfaceCallback = null;
                }
                return;
            }
        }
    }
}
