// Stand-in for Media3's RtspRequest, called here under the name PendingRequest.
package unnamed;

import android.net.Uri;

public final class PendingRequest {
    public final Uri uri;
    /** The RTSP method, as numbered by RtspMessages.methodName. */
    public final int method;
    public final MessageHeaders headers;
    public final String body;

    public PendingRequest(Uri uri, int method, MessageHeaders headers, String body) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
