/*
 * Wraps one of many small deferred actions in a Runnable that callers can hand to executors,
 * handlers or the UI thread. The int kind fixed at construction picks a branch in run(), and the
 * two Object slots carry that branch's operands, which are cast back to their expected types only
 * when run() executes. The branches cover camera capture post-processing, RTSP response and
 * request handling, Flutter method-channel replies, network-type detection, URI resolution for
 * keyed media tracks, and release, listener and latch helpers. Some branches chain: kind 12 posts
 * a kind 22 task on the capture session's executor, which decodes, rotates and re-encodes a JPEG.
 * Any throwable, checked or not, leaves run() unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;
import android.view.Surface;

import com.valsaza.webrtc.OrientationAwareScreenCapturer;
import com.galdavia.galdavia_app.MemoryCameraActivity;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

/**
 * All three fields are final, so an instance always performs the same action and running it twice
 * repeats that action.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own case, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * The runtime classes of first and second depend on kind; a mismatch shows up only as a
     * ClassCastException when run() executes, rethrown unchanged by sneakyThrow.
     */
    public final Object first;
    public final Object second;

    /**
     * Fixes kind 17, so run() writes data to writer.output and drops any exception from that
     * write.
     */
    public DispatchTask(MessageWriter writer, byte[] data, List messages) {
        this.kind = 17;
        this.first = writer;
        this.second = data;
    }

    /**
     * The kind is not checked here; a value with no matching case runs the default frame-size
     * branch.
     */
    public DispatchTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.first = a;
        this.second = b;
    }

    /**
     * For each key in the update it resolves URIs only when the key's first URI is already
     * resolved and its second is not, pairs each entry's original URI with a new or overridden
     * URI, stores those pairs in the parent's renderer states when a parent exists, and then takes
     * the update's version.
     */
    private void resolveTrackUris() {
        final OuterRef outer = (OuterRef) this.first;
        final KeyUpdate mpdInfo = (KeyUpdate) this.second;
        ObjectRef sessionManager = ((ListenerOwner) outer.target).listenerRef;
        KeyedUriTracker manager = (KeyedUriTracker) sessionManager.value;
        // Precondition: the tracker must be prepared before any update is applied.
        Equality.checkState(manager.prepared);
        Payload mediaPeriods = mpdInfo.keys;
        HashSet resolved = manager.resolvedKeys;
        Iterator iterator = mediaPeriods.listIterator(0);
        while (iterator.hasNext()) {
            CompositeKey key = (CompositeKey) iterator.next();
            String imageUri = key.first;
            KeyPart mediaPeriodKey = key.third;
            String mediaUri = key.second;
            // Both checks read the resolved set, which grows inside this loop, so keys are handled
            // in list order and a key can depend on one that appears earlier in the same update.
            if (!resolved.contains(imageUri)) continue;
            if (resolved.contains(mediaUri)) continue;
            ResultBuilder imageBuilder = new ResultBuilder(4);
            ResultBuilder mediaBuilder = new ResultBuilder(4);
            Payload commands = manager.entries;
            FrozenMap tracks = mediaPeriodKey.uriOverrides;
            // Builds two parallel lists: imageBuilder gets each resolved URI and mediaBuilder the
            // entry's original URI at the same index.
            int i = 0;
            int size = commands.size();
            while (i < size) {
                UriEntry command = (UriEntry) commands.get(i);
                Uri imageUri2 = command.urisByKey.get(imageUri);
                // getClass() throws NullPointerException when an entry has no URI under imageUri,
                // so every entry must already hold one for an image key that passed the check
                // above.
                imageUri2.getClass();
                String trackUriKey = command.source.id;
                Uri resolvedUri;
                // An override keyed by the entry's source id wins; otherwise a URI is built from
                // the entry's original URI and the key part.
                if (tracks.containsKey(trackUriKey)) {
                    resolvedUri = (Uri) tracks.get(trackUriKey);
                    resolvedUri.getClass();
                } else {
                    resolvedUri = KeyedUriTracker.buildUri(imageUri2, mediaPeriodKey).build();
                }
                if (resolvedUri != null) {
                    imageBuilder.add(resolvedUri);
                    mediaBuilder.add(imageUri2);
                }
                i++;
            }
            // The three group collections receive the same builders, so they are passed the pairs
            // gathered from the entries.
            KeyedUriTracker.applyKey(key, manager.primaryGroups, imageBuilder, mediaBuilder);
            KeyedUriTracker.applyKey(key, manager.secondaryGroups, imageBuilder, mediaBuilder);
            KeyedUriTracker.applyKey(key, manager.tertiaryGroups, imageBuilder, mediaBuilder);
            // Marking mediaUri resolved here lets a later key in this update whose first URI
            // equals mediaUri pass the check at the top of the loop.
            resolved.add(mediaUri);
            ObjectRef parentOwner = manager.parentRef;
            // Without a parent the key is only marked resolved and no renderer state changes.
            if (parentOwner != null) {
                Payload imageUris = imageBuilder.build();
                Payload mediaUris = mediaBuilder.build();
                HashMap trackStates = ((TrackRegistry) parentOwner.value).statesByUri;
                // The two lists are built in step, so equal counts are required before they are
                // walked by index.
                boolean sameCount = imageUris.count == mediaUris.count;
                Equality.checkState(sameCount);
                int j = 0;
                while (j < imageUris.count) {
                    // The renderer state is looked up by the original URI; a missing state throws
                    // through the getClass() call below.
                    RendererState rendererState = (RendererState) trackStates.get(mediaUris.get(j));
                    rendererState.getClass();
                    Uri imageUri3 = (Uri) imageUris.get(j);
                    // Records the resolved URI under mediaUri, then either starts a UriState for
                    // it or adds mediaUri to the existing one's keys.
                    rendererState.entry.urisByKey.put(mediaUri, imageUri3);
                    HashMap uriMap = rendererState.uriStates;
                    UriState uriState = (UriState) uriMap.get(imageUri3);
                    if (uriState == null) {
                        uriMap.put(imageUri3, new UriState(rendererState.parent, imageUri3, mediaUri));
                    } else {
                        uriState.keys.add(mediaUri);
                    }
                    // Registers the same renderer state under the resolved URI, so a later key
                    // that starts from this URI can find it.
                    trackStates.put(imageUri3, rendererState);
                    j++;
                }
            }
        }
        // The version is copied only after every key has been processed, and refresh is then
        // called with the fixed constant shown.
        int updateSeq = mpdInfo.version;
        manager.version = updateSeq;
        manager.refresh(-9223372036854775807L);
    }

    /**
     * Drops the callback from the tracker's pending set; a callback that is not there leaves the
     * set unchanged.
     */
    private void removeItem() {
        CaptureTracker manager = (CaptureTracker) this.first;
        CaptureCallback item = (CaptureCallback) this.second;
        manager.pendingCallbacks.remove(item);
    }

    /**
     * Copies the JPEG bytes out of the captured image, decodes them at a reduced sample size,
     * rotates the bitmap by the image's rotation, re-encodes it at quality 92 and hands the bytes
     * and bitmap to the activity's UI thread. On an Exception it frees what was made and posts a
     * failure task instead. In every path the source byte copy is zeroed and the image closed.
     */
    private void processJpegCapture() throws Exception {
        CaptureSession writer = (CaptureSession) this.first;
        CapturedImage image = (CapturedImage) this.second;
        OuterRef listener = writer.listener;
        Objects.requireNonNull(listener);
        Objects.requireNonNull(image);
        MemoryCameraActivity activity = (MemoryCameraActivity) listener.target;
        byte[] bytes = null;
        byte[] imageData = null;
        Bitmap decoded = null;
        Bitmap rotated = null;
        try {
            try {
                // Any format code other than 256 is rejected before the buffer is read.
                if (image.getFormat() != 256) {
                    throw new IllegalStateException("Check failed.");
                }
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                Objects.requireNonNull(buffer);
                int available = buffer.remaining();
                // The buffer must hold between 1 and 26214372 bytes inclusive; an empty or larger
                // buffer fails here.
                if (1 > available || available >= 26214373) {
                    throw new IllegalStateException("Check failed.");
                }
                int length = buffer.remaining();
                bytes = new byte[length];
                buffer.get(bytes);
                // This first decode reads only the dimensions and allocates no pixels; a width or
                // height that is not positive means the bytes did not decode.
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(bytes, 0, length, bounds);
                if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                    throw new IllegalStateException("Check failed.");
                }
                // Halve the sample size until the longer side fits into 2048 pixels.
                int scaleFactor;
                // Example: a 4000x3000 image gives 4000/1 = 4000, which is over 2048, so the
                // factor doubles to 2; 4000/2 = 2000 fits and inSampleSize becomes 2.
                for (scaleFactor = 1; Math.max(bounds.outWidth, bounds.outHeight) / scaleFactor > 2048; scaleFactor *= 2) {
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = scaleFactor;
                decoded = BitmapFactory.decodeByteArray(bytes, 0, length, options);
                if (decoded == null) {
                    throw new IllegalStateException("Invalid image");
                }
                int origWidth = decoded.getWidth();
                int origHeight = decoded.getHeight();
                Matrix matrix = new Matrix();
                // With a rotation of 90 degrees a 2000x1500 decode becomes 1500x2000; filtering is
                // on for the transform.
                matrix.postRotate(image.getImageInfo().getRotationDegrees());
                rotated = Bitmap.createBitmap(decoded, 0, 0, origWidth, origHeight, matrix, true);
                // createBitmap can return the source bitmap itself, so decoded is recycled only
                // when a new bitmap was made.
                if (decoded != rotated) {
                    decoded.recycle();
                }
                // The encoded size must lie in the same 1 to 26214372 byte range as the input.
                ExposedByteArrayOutputStream tmp = new ExposedByteArrayOutputStream(3);
                byte[] compressed;
                try {
                    if (!rotated.compress(Bitmap.CompressFormat.JPEG, 92, tmp)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    int size = tmp.size();
                    if (1 > size || size >= 26214373) {
                        throw new IllegalStateException("Check failed.");
                    }
                    compressed = tmp.toByteArray();
                } catch (Throwable th2) {
                    try {
                        throw th2;
                    } finally {
                        // On failure the stream is closed with the pending throwable passed along,
                        // and the original throwable still propagates.
                        Streams.closeFinally(tmp, th2);
                    }
                }
                tmp.close();
                imageData = compressed;
                // On success the rotated bitmap and the compressed bytes are not freed here; the
                // UI-thread task receives both.
                activity.runOnUiThread(new DispatchRunnable2(activity, compressed, rotated, 25));
            } catch (Exception e) {
                if (imageData != null) {
                    Arrays.fill(imageData, 0, imageData.length, (byte) 0);
                }
                if (rotated != null) {
                    rotated.recycle();
                }
                if (decoded != rotated && decoded != null) {
                    decoded.recycle();
                }
                // The activity is told of the failure on its UI thread.
                activity.runOnUiThread(new ActivityTask(activity, 0));
            }
        } catch (Throwable th) {
            if (bytes != null) {
                Arrays.fill(bytes, 0, bytes.length, (byte) 0);
            }
            image.close();
            throw th;
        }
        // The normal path and the handled-Exception path both end here, so the byte copy is
        // cleared and the image closed exactly once.
        if (bytes != null) {
            Arrays.fill(bytes, 0, bytes.length, (byte) 0);
        }
        image.close();
    }

    /**
     * Clears the owner's active callback and request only when the registered callback is this
     * very instance, and always releases any pending call.
     */
    private void clearCallbacks() {
        SurfaceOwner owner = (SurfaceOwner) this.first;
        SurfaceCallback unregister = (SurfaceCallback) this.second;
        SurfaceCallback registered = owner.activeCallback;
        // Identity comparison means a callback registered after this task was created is left in
        // place.
        if (registered != null && registered == unregister) {
            owner.activeCallback = null;
            owner.activeRequest = null;
        }
        // The pending call is released whether or not the callback matched, and the field is
        // nulled so it is not released again.
        NotificationCallHandler call = owner.pendingCall;
        if (call != null) {
            call.releaseCall();
            owner.pendingCall = null;
        }
    }

    /**
     * Releases the renderer's scope first and then the playlist's.
     */
    private void releaseBoth() {
        ScopeHolder renderer = (ScopeHolder) this.first;
        ScopeHolder playlist = (ScopeHolder) this.second;
        ScopeUtil.release((ManagedScope) renderer.scope);
        ScopeUtil.release((ManagedScope) playlist.scope);
    }

    /**
     * countDown sits in finally, so a thread waiting on the latch is released even when the action
     * throws; that exception then leaves run().
     */
    private void runAndCountDown() {
        DispatchRunnable action = (DispatchRunnable) this.first;
        CountDownLatch latch = (CountDownLatch) this.second;
        try {
            action.run();
        } finally {
            latch.countDown();
        }
    }

    /**
     * While the action runs, runningFlag reads true on this thread only.
     */
    private void runWithFlag() {
        FlaggedExecutor reentrant = (FlaggedExecutor) this.first;
        Runnable action = (Runnable) this.second;
        ThreadLocal<Boolean> flag = reentrant.runningFlag;
        flag.set(true);
        try {
            action.run();
        } finally {
            // remove() clears the thread's entry rather than storing false, so a later read on
            // this thread gets the ThreadLocal's initial value.
            flag.remove();
        }
    }

    /**
     * Hands the frame to the WebRTC renderer's static helper.
     */
    private void renderFrame() {
        VideoFileRenderer.a((VideoFileRenderer) this.first, (VideoFrame) this.second);
    }

    /**
     * Hands the latch to the WebRTC renderer's static helper.
     */
    private void releaseAndSignal() {
        VideoFileRenderer.c((VideoFileRenderer) this.first, (CountDownLatch) this.second);
    }

    /**
     * Runs the branch chosen by kind, casting first and second to that branch's types. Checked
     * exceptions from the capture branches are caught below and rethrown unwrapped.
     */
    @Override
    public void run() {
        try {
            switch (this.kind) {
                case 28: {
                    this.releaseAndSignal();
                    break;
                }
                case 27: {
                    this.renderFrame();
                    break;
                }
                case 26: {
                    this.runWithFlag();
                    break;
                }
                case 25: {
                    this.runAndCountDown();
                    break;
                }
                case 24: {
                    this.releaseBoth();
                    break;
                }
                case 23: {
                    this.clearCallbacks();
                    break;
                }
                case 22: {
                    this.processJpegCapture();
                    break;
                }
                case 21: {
                    this.removeItem();
                    break;
                }
                case 20: {
                    // The consumer is read from the holder when the task runs, not when it is
                    // created; an empty holder throws NullPointerException.
                    CompletedRequest callback = (CompletedRequest) this.first;
                    AtomicReference holder = (AtomicReference) this.second;
                    ((ResultConsumer) holder.get()).accept(new ResultEvent(callback));
                    break;
                }
                case 19: {
                    this.resolveTrackUris();
                    break;
                }
                // Detaches the permissions-result listener from the activity binding.
                case 18: {
                    ((ActivityPluginBinding) this.first).removeRequestPermissionsResultListener((PermissionResultListener) this.second);
                    break;
                }
                case 17: {
                    MessageWriter controller = (MessageWriter) this.first;
                    byte[] data = (byte[]) this.second;
                    try {
                        // Write failures are swallowed, so the caller gets no signal that the
                        // bytes were not sent.
                        controller.output.write(data);
                    } catch (Exception e) {
                        // ignore
                    }
                    break;
                }
                case 16: {
                    RtspListener buffer = (RtspListener) this.first;
                    Payload payloads = (Payload) this.second;
                    // The payload is a message split into lines: a start line, header lines, an
                    // empty line, then body lines. A start line that matches the status pattern is
                    // a response; anything else is handled as a server request.
                    RtspSessionClient client = buffer.owner;
                    RtspEntity sender = client.requestSender;
                    SparseArray pending = client.pendingRequests;
                    Pattern statusLine = RtspMessages.STATUS_LINE;
                    if (statusLine.matcher((CharSequence) payloads.get(0)).matches()) {
                        // A response to one of our own requests.
                        Matcher matcher = statusLine.matcher((CharSequence) payloads.get(0));
                        Equality.checkArgument(matcher.matches());
                        String statusText = matcher.group(1);
                        Objects.requireNonNull(statusText);
                        int status = Integer.parseInt(statusText);
                        // The first empty line ends the headers; it must come after the start
                        // line, so an index of 0 or -1 is rejected.
                        int separator = payloads.indexOf("");
                        Equality.checkArgument(separator > 0);
                        List headerLines = payloads.subList(1, separator);
                        MessageHeaders.Builder headerBuilder = new MessageHeaders.Builder(10);
                        headerBuilder.addAll(headerLines);
                        MessageHeaders headers = new MessageHeaders(headerBuilder);
                        LineJoiner joiner = new LineJoiner(RtspMessages.LINE_SEPARATOR, 5);
                        // Body lines after the separator are rejoined with the RTSP line
                        // separator; an empty body gives an empty string.
                        separator++;
                        String body = joiner.join(payloads.subList(separator, payloads.size()));
                        String cseqText = headers.get("CSeq");
                        Objects.requireNonNull(cseqText);
                        // A missing or non-numeric CSeq throws here, outside the try below, so it
                        // is not turned into a session error.
                        int cseq = Integer.parseInt(cseqText);
                        SessionListener listener = client.listener;
                        // Responses whose CSeq matches no pending request are ignored.
                        PendingRequest request = (PendingRequest) pending.get(cseq);
                        if (request != null) {
                            // The entry is removed before the status is handled, so a repeated
                            // response with the same CSeq is ignored.
                            pending.remove(cseq);
                            int method = request.method;
                            Exception failure;
                            try {
                                if (status != 200) {
                                    if (status != 401) {
                                        if (status != 461) {
                                            // Any status other than 200, 401, 461, 301 and 302
                                            // becomes a session error such as "DESCRIBE 404" built
                                            // from the method name and the status.
                                            if (status != 301 && status != 302) {
                                                RtspSessionClient.dispatchError(client,
                                                        new SessionException(RtspMessages.methodName(method) + " " + status));
                                                return;
                                            }
                                            // A redirect resets the state to 0 unless the state is
                                            // -1.
                                            if (client.state != -1) {
                                                client.state = 0;
                                            }
                                            String location = headers.get("Location");
                                            if (location == null) {
                                                listener.onError("Redirection without new location.", null);
                                                return;
                                            }
                                            // The new location replaces the session URI, and user
                                            // info in it replaces the stored credentials.
                                            client.uri = Uri.parse(location);
                                            UserInfo userInfo = RtspMessages.parseUserInfo(client.uri);
                                            if (userInfo != null) {
                                                client.credentials = userInfo;
                                            }
                                            Uri uri = client.uri;
                                            String sessionId = client.sessionId;
                                            // After a redirect a request of method 2 is sent to
                                            // the new URI, asking for an SDP description.
                                            sender.send(sender.buildRequest(2, sessionId,
                                                    FrozenMap.fromEntries(1, new Object[]{"Accept", "application/sdp"}, null), uri));
                                            return;
                                        }
                                        // For 461, a request of method 10 whose Transport header
                                        // lacks "TCP" fails with the transport-specific exception;
                                        // any other request gets a plain session error.
                                        String message = RtspMessages.methodName(method) + " " + status;
                                        String transport = request.headers.get("Transport");
                                        Objects.requireNonNull(transport);
                                        RtspSessionClient.dispatchError(client, method == 10 && !transport.contains("TCP")
                                                ? new UnsupportedTransportException(message)
                                                : new SessionException(message));
                                        return;
                                    }
                                    // A 401 is retried once and only when credentials exist; a
                                    // second 401 or a 401 without credentials falls through to a
                                    // session error.
                                    if (client.credentials != null && !client.authAttempted) {
                                        Payload authHeaders =
                                                headers.values.get(MessageHeaders.canonicalName("WWW-Authenticate"));
                                        // A 401 that carries credentials but no WWW-Authenticate
                                        // header is malformed and ends in the catch below.
                                        if (authHeaders.isEmpty()) {
                                            throw MalformedMessageException.malformed(
                                                    "Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        // Take the first header with scheme 2, otherwise the last one.
                                        for (int i = 0; i < authHeaders.size(); i++) {
                                            client.authInfo = RtspMessages.parseAuthHeader((String) authHeaders.get(i));
                                            if (client.authInfo.scheme == 2) {
                                                break;
                                            }
                                        }
                                        // authAttempted is set after the retry is queued, so the
                                        // response to that retry is handled as a second attempt.
                                        sender.retryLastRequest();
                                        client.authAttempted = true;
                                        return;
                                    }
                                    RtspSessionClient.dispatchError(client,
                                            new SessionException(RtspMessages.methodName(method) + " " + status));
                                    return;
                                }
                                // Status 200: the methods listed first need no further step; the
                                // others advance the session.
                                switch (method) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        return;
                                    case 2:
                                        // The body is parsed as SDP together with the response
                                        // headers.
                                        buffer.onDescribeResponse(new DescribeResponse(headers, SdpParser.parse(body), 15, false));
                                        return;
                                    case 4: {
                                        Payload methods =
                                                Payload.copyOf(RtspMessages.parsePublicMethods(headers.get("Public")));
                                        // With a keep-alive task already running, a method 4 reply
                                        // is not used to start a DESCRIBE.
                                        if (client.keepAlive != null) {
                                            return;
                                        }
                                        // An empty or missing Public list is read as allowing
                                        // everything; only a non-empty list without method 2 stops
                                        // the session.
                                        if (!methods.isEmpty() && !methods.contains(2)) {
                                            listener.onError("DESCRIBE not supported.", null);
                                            return;
                                        }
                                        Uri uri = client.uri;
                                        String sessionId = client.sessionId;
                                        sender.send(sender.buildRequest(2, sessionId,
                                                FrozenMap.fromEntries(1, new Object[]{"Accept", "application/sdp"}, null), uri));
                                        return;
                                    }
                                    case 5:
                                        buffer.onPauseResponse();
                                        return;
                                    case 6: {
                                        String range = headers.get("Range");
                                        // A missing Range header uses the default range.
                                        PlayRange playRange = range == null ? PlayRange.DEFAULT : PlayRange.parse(range);
                                        Payload timings;
                                        try {
                                            String rtpInfo = headers.get("RTP-Info");
                                            if (rtpInfo == null) {
                                                timings = Payload.EMPTY;
                                            } else {
                                                timings = RtpInfoParser.parse(client.uri, rtpInfo);
                                            }
                                        } catch (MalformedMessageException e) {
                                            timings = Payload.EMPTY;
                                        }
                                        Payload trackTimings = Payload.copyOf(timings);
                                        int state = client.state;
                                        // A play reply is accepted only in state 1 or 2, and it
                                        // always moves the state to 2.
                                        Equality.checkState(state == 1 || state == 2);
                                        client.state = 2;
                                        if (client.keepAlive == null) {
                                            // The keep-alive runs at half the session timeout,
                                            // e.g. 60000 ms gives 30000 ms, and is created and
                                            // scheduled only once per client.
                                            long interval = client.sessionTimeoutMs / 2L;
                                            KeepAliveTask keepAlive = new KeepAliveTask(client, interval);
                                            client.keepAlive = keepAlive;
                                            if (!keepAlive.scheduled) {
                                                keepAlive.scheduled = true;
                                                keepAlive.handler.postDelayed(keepAlive, interval);
                                            }
                                        }
                                        // Any pending seek position is reset to the fixed constant
                                        // shown before the listener is told playback started.
                                        client.pendingSeekPositionUs = -9223372036854775807L;
                                        // The start time from the range, in milliseconds, is
                                        // converted to microseconds for the listener.
                                        client.playbackListener.onPlaybackStarted(PlatformUtil.msToUs(playRange.startTimeMs),
                                                trackTimings);
                                        return;
                                    }
                                    case 10: {
                                        // A setup reply must carry both Session and Transport
                                        // headers; the session header provides the session id and
                                        // timeout later used by the keep-alive.
                                        String session = headers.get("Session");
                                        String transport = headers.get("Transport");
                                        if (session == null || transport == null) {
                                            throw MalformedMessageException.malformed(
                                                    "Missing mandatory session or transport header", null);
                                        }
                                        SessionHeader sessionHeader = RtspMessages.parseSessionHeader(session);
                                        // A client in state -1 rejects the setup reply; otherwise
                                        // it moves to state 1 and continues setup.
                                        Equality.checkState(client.state != -1);
                                        client.state = 1;
                                        client.sessionId = sessionHeader.id;
                                        client.sessionTimeoutMs = sessionHeader.timeoutMs;
                                        client.continueSetup();
                                        return;
                                    }
                                    default:
                                        throw new IllegalStateException();
                                }
                            } catch (MalformedMessageException e) {
                                failure = e;
                            } catch (IllegalArgumentException e) {
                                failure = e;
                            }
                            RtspSessionClient.dispatchError(client, new SessionException(failure));
                        }
                    } else {
                        // A request from the server, answered with 405.
                        Matcher matcher = RtspMessages.REQUEST_LINE.matcher((CharSequence) payloads.get(0));
                        // The method and URI are parsed only to validate the request line; a bad
                        // one throws.
                        Equality.checkArgument(matcher.matches());
                        String methodText = matcher.group(1);
                        Objects.requireNonNull(methodText);
                        RtspMessages.parseMethod(methodText);
                        String uriText = matcher.group(2);
                        Objects.requireNonNull(uriText);
                        Uri.parse(uriText);
                        int separator = payloads.indexOf("");
                        Equality.checkArgument(separator > 0);
                        List headerLines = payloads.subList(1, separator);
                        MessageHeaders.Builder headerBuilder = new MessageHeaders.Builder(10);
                        headerBuilder.addAll(headerLines);
                        MessageHeaders headers = new MessageHeaders(headerBuilder);
                        // The body is parsed the same way as in a response but is not used.
                        new LineJoiner(RtspMessages.LINE_SEPARATOR, 5).join(payloads.subList(separator + 1, payloads.size()));
                        String cseqText = headers.get("CSeq");
                        Objects.requireNonNull(cseqText);
                        int cseq = Integer.parseInt(cseqText);
                        RtspSessionClient owner = (RtspSessionClient) sender.payload;
                        // The reply echoes the request's CSeq and carries the client's agent and
                        // session id, with status 405 and an empty body.
                        MessageHeaders.Builder responseBuilder = new MessageHeaders.Builder(owner.agent, owner.sessionId, cseq);
                        RtspEntity response = new RtspEntity(405, new MessageHeaders(responseBuilder), "");
                        MessageHeaders responseHeaders = (MessageHeaders) response.headers;
                        int responseStatus = response.number;
                        // A response without CSeq is rejected before it is serialized.
                        Equality.checkArgument(responseHeaders.get("CSeq") != null);
                        ResultBuilder lines = new ResultBuilder(4);
                        String reason;
                        // Maps a status code to its reason phrase; a code missing from this table
                        // gets no phrase.
                        switch (responseStatus) {
                            case 200:
                                reason = "OK";
                                break;
                            case 301:
                                reason = "Move Permanently";
                                break;
                            case 302:
                                reason = "Move Temporarily";
                                break;
                            case 400:
                                reason = "Bad Request";
                                break;
                            case 401:
                                reason = "Unauthorized";
                                break;
                            case 404:
                                reason = "Not Found";
                                break;
                            case 405:
                                reason = "Method Not Allowed";
                                break;
                            case 454:
                                reason = "Session Not Found";
                                break;
                            case 455:
                                reason = "Method Not Valid In This State";
                                break;
                            case 456:
                                reason = "Header Field Not Valid";
                                break;
                            case 457:
                                reason = "Invalid Range";
                                break;
                            case 461:
                                reason = "Unsupported Transport";
                                break;
                            case 500:
                                reason = "Internal Server Error";
                                break;
                            case 505:
                                reason = "RTSP Version Not Supported";
                                break;
                            default:
                                reason = null;
                                break;
                        }
                        Payload responseLines;
                        if (reason == null) {
                            Failures.fail();
                            responseLines = null;
                        } else {
                            // Serializes the status line, one "name: value" line per header value,
                            // an empty line and the body, in that order.
                            lines.add("RTSP/1.0 " + responseStatus + " " + reason);
                            HeaderMultimap values = responseHeaders.values;
                            Iterator iterator = values.map.keySet().keyIterator();
                            while (iterator.hasNext()) {
                                String name = (String) iterator.next();
                                Payload headerValues = values.get(name);
                                for (int i = 0; i < headerValues.size(); i++) {
                                    lines.add(String.format(Locale.US, "%s: %s", name, headerValues.get(i)));
                                }
                            }
                            lines.add("");
                            lines.add((String) response.payload);
                            responseLines = lines.build();
                        }
                        owner.channel.send(responseLines);
                        int nextSeq = sender.number;
                        // Keeps sender.number at least one past the server's CSeq; e.g. 3 with a
                        // server CSeq of 7 becomes 8, while 9 stays 9.
                        sender.number = Math.max(nextSeq, cseq + 1);
                    }
                    break;
                }
                case 15: {
                    FontCallbackHolder snackbar = (FontCallbackHolder) this.first;
                    Typeface typeface = (Typeface) this.second;
                    // Applies the loaded typeface to the holder.
                    snackbar.applyTypeface(typeface);
                    break;
                }
                case 14: {
                    FormatSink output = (FormatSink) this.first;
                    FormatInfo format = (FormatInfo) this.second;
                    // Forwards the format to its sink.
                    output.onFormat(format);
                    break;
                }
                case 13: {
                    final CaptureRequestTask request = (CaptureRequestTask) this.first;
                    final CaptureOptions exception = (CaptureOptions) this.second;
                    // Handles a processing failure: it logs, then returns early when the capture
                    // was aborted.
                    Logger.warn("ProcessingRequest", "onProcessFailure: request ID = " + request.requestId, exception);
                    final CaptureCallback callback = request.callback;
                    Threads.checkMainThread();
                    if (callback.aborted) {
                        break;
                    }
                    // The captured-image step must have finished first; otherwise this check fails
                    // with the quoted message.
                    CameraChecks.checkState(callback.captureState.future.isDone(),
                            "onImageCaptured() must be called before onFinalResult()");
                    callback.markComplete();
                    Threads.checkMainThread();
                    final CaptureSession writer = callback.output;
                    // The failure is delivered on the capture session's executor, not on the main
                    // thread that ran this check.
                    writer.executor.execute(new DispatchRunnable(writer, exception));
                    break;
                }
                case 12: {
                    final CaptureRequestTask request = (CaptureRequestTask) this.first;
                    // Final result: closes the image when aborted, otherwise posts kind 22 to
                    // decode and re-encode it.
                    DispatchTask.deliverFinalResult(request, (CapturedImage) this.second);
                    break;
                }
                case 11: {
                    final CaptureRequestTask request = (CaptureRequestTask) this.first;
                    final Bitmap postview = (Bitmap) this.second;
                    Logger.debug("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + request.requestId);
                    final CaptureCallback callback = request.callback;
                    Threads.checkMainThread();
                    // A postview bitmap is forwarded as a tagged task unless the capture was
                    // aborted; unlike the final result it does not mark the callback complete.
                    if (!callback.aborted) {
                        final CaptureSession writer = callback.output;
                        writer.executor.execute(new TaggedTask(7, writer, postview));
                    }
                    break;
                }
                case 10: {
                    final OuterRef outer = (OuterRef) this.first;
                    final SurfaceCallback gc = (SurfaceCallback) this.second;
                    // Reaches the surface tracker through the session held by the outer reference;
                    // kind 9 does the same with the tracker given directly.
                    CameraSession parent = (CameraSession) outer.target;
                    parent.surfaceTracker.handleCallback(gc);
                    break;
                }
                case 9: {
                    final SurfaceTracker tracker = (SurfaceTracker) this.first;
                    final SurfaceCallback gc = (SurfaceCallback) this.second;
                    tracker.handleCallback(gc);
                    break;
                }
                case 8: {
                    OrientationAwareScreenCapturer capturer = (OrientationAwareScreenCapturer) this.first;
                    SurfaceTextureHelper helper = (SurfaceTextureHelper) this.second;
                    // Hands the texture helper to the screen capturer's static helper.
                    OrientationAwareScreenCapturer.a(capturer, helper);
                    break;
                }
                case 7: {
                    final TaggedReceiver receiver = (TaggedReceiver) this.first;
                    final Context context = (Context) this.second;
                    // The receiver built by kind 6 holds the observer, which is read back here.
                    NetworkTypeObserver observer = (NetworkTypeObserver) receiver.target;
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                    // The type stays 0 when the connectivity service is missing or a
                    // SecurityException is thrown; no active network or a disconnected one gives
                    // 1.
                    int type = 0;
                    if (cm != null) {
                        try {
                            NetworkInfo info = cm.getActiveNetworkInfo();
                            if (info == null) {
                                type = 1;
                            } else if (!info.isConnected()) {
                                type = 1;
                            } else {
                                int networkType = info.getType();
                                // Platform types 0, 4 and 5 are refined by subtype; otherwise 1
                                // maps to 2, 6 to 5, 9 to 7 and any other type to 8.
                                if (networkType != 0 && networkType != 4 && networkType != 5) {
                                    if (networkType == 1) {
                                        type = 2;
                                    } else if (networkType != 6) {
                                        type = networkType != 9 ? 8 : 7;
                                    } else {
                                        type = 5;
                                    }
                                } else {
                                    // Subtypes 1 and 2 give 3, 13 gives 5, 18 gives 2, and 20
                                    // gives 9 from Android Q on (0 before it); unlisted subtypes
                                    // give 6.
                                    switch (info.getSubtype()) {
                                        case 1:
                                        case 2:
                                            type = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            type = 4;
                                            break;
                                        case 13:
                                            type = 5;
                                            break;
                                        case 18:
                                            type = 2;
                                            break;
                                        case 20:
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                type = 9;
                                            } else {
                                                type = 0;
                                            }
                                            break;
                                        default:
                                            type = 6;
                                            break;
                                    }
                                }
                            }
                        } catch (SecurityException securityException) {
                            type = 0;
                        }
                    }
                    // From Android S on, type 5 is refined through telephony instead of being
                    // reported straight away; every other result goes directly to the observer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && type == 5) {
                        NetworkTypeHelper.updateFromTelephony(context, observer);
                    } else {
                        observer.updateNetworkType(type);
                    }
                    break;
                }
                case 6: {
                    final NetworkTypeObserver observer = (NetworkTypeObserver) this.first;
                    final Context context = (Context) this.second;
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    // Registers a receiver that wraps the observer for connectivity-change
                    // broadcasts; kind 7 later reads the observer back from it.
                    final TaggedReceiver receiver = new TaggedReceiver(1, observer);
                    context.registerReceiver(receiver, filter);
                    break;
                }
                case 5: {
                    final ScannerHandler handler = (ScannerHandler) this.first;
                    String error = (String) this.second;
                    MethodChannel.Result callback = handler.pendingResult;
                    // A pending result gets the error once; the field is cleared even when it was
                    // already null, so a second report is dropped.
                    if (callback != null) {
                        callback.error("MOBILE_SCANNER_BARCODE_ERROR", error, null);
                    }
                    handler.pendingResult = null;
                    break;
                }
                case 4: {
                    final Exception exception = (Exception) this.first;
                    final MethodChannel.Result callback = (MethodChannel.Result) this.second;
                    // Any exception not matched by the three checks gets the generic error code.
                    if (exception instanceof AlreadyStartedException) {
                        callback.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                    } else if (exception instanceof CameraOpenException) {
                        callback.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                    } else if (exception instanceof NoCameraException) {
                        callback.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                    } else {
                        callback.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                    }
                    break;
                }
                case 3: {
                    final ScannerHandler handler = (ScannerHandler) this.first;
                    final List<Map<String, Object>> barcodes = (List<Map<String, Object>>) this.second;
                    MethodChannel.Result callback = handler.pendingResult;
                    if (callback != null) {
                        // Replies with a map holding name "barcode" and the list of barcode maps,
                        // then clears the pending result so it is answered only once.
                        callback.success(MapHelpers.mapOf(new NamedPayload("name", "barcode"), new NamedPayload("data", barcodes)));
                    }
                    handler.pendingResult = null;
                    break;
                }
                case 2: {
                    final MethodChannel.Result callback = (MethodChannel.Result) this.first;
                    final StartResult data = (StartResult) this.second;
                    // Replies with a nested map: the texture id, a size map with width and height,
                    // and the camera and torch details.
                    callback.success(MapHelpers.mapOf(
                            new NamedPayload("textureId", data.textureId),
                            new NamedPayload("size", MapHelpers.mapOf(
                                    new NamedPayload("width", data.width),
                                    new NamedPayload("height", data.height)
                            )),
                            new NamedPayload("naturalDeviceOrientation", data.naturalDeviceOrientation),
                            new NamedPayload("handlesCropAndRotation", data.handlesCropAndRotation),
                            new NamedPayload("sensorOrientation", data.sensorOrientation),
                            new NamedPayload("currentTorchState", data.currentTorchState),
                            new NamedPayload("numberOfCameras", data.numberOfCameras),
                            new NamedPayload("cameraDirection", data.cameraDirection)
                    ));
                    break;
                }
                case 1: {
                    final Surface surface = (Surface) this.first;
                    final SurfaceTexture texture = (SurfaceTexture) this.second;
                    // The Surface is released before the SurfaceTexture it was built on.
                    surface.release();
                    texture.release();
                    break;
                }
                case 0: {
                    final ImageCallback callback = (ImageCallback) this.first;
                    final ImageDispatcher image = (ImageDispatcher) this.second;
                    // The dispatcher delivers itself to the callback.
                    image.deliver(callback);
                    break;
                }
                default: {
                    // Any kind without its own case lands here: the frame size is stored in the
                    // player state before event 25 is sent, so a listener that reads the state
                    // during the event sees the new size.
                    ListenerRelay relay = (ListenerRelay) this.first;
                    FrameSize size = (FrameSize) this.second;
                    PlayerWrapper wrapper = relay.player;
                    PlayerState state = wrapper.state;
                    state.frameSize = size;
                    state.listeners.sendEvent(25, new FrameSizeEvent(size));
                    break;
                }
            }
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable propagates with its type unchanged.
            throw DispatchTask.<RuntimeException>sneakyThrow(t);
        }
    }

    /**
     * Runs on the main thread. An aborted capture closes the image here, since no later step will
     * own it; otherwise it checks that the captured-image step finished, marks the callback
     * complete and passes the image to a kind 22 task.
     */
    private static void deliverFinalResult(CaptureRequestTask request, CapturedImage image) throws Exception {
        Logger.debug("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + request.requestId);
        CaptureCallback callback = request.callback;
        Threads.checkMainThread();
        if (callback.aborted) {
            image.close();
            return;
        }
        CameraChecks.checkState(callback.captureState.future.isDone(),
                "onImageCaptured() must be called before onFinalResult()");
        callback.markComplete();
        CaptureSession writer = callback.output;
        // The image is closed by that kind 22 task, which ends with image.close() on every path.
        writer.executor.execute(new DispatchTask(22, writer, image));
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns this cast into a no-op, so a checked exception can leave a method
        // that does not declare it.
        throw (T) thrown;
    }

}
