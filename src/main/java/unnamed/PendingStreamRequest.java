/*
 * Holds the key, source and result callback of one pending stream request. The cancelled flag and
 * the stream are volatile, so a write on one thread is visible to reads on other threads.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.io.InputStream;

public final class PendingStreamRequest {
    public final String requestKey;
    public final String source;
    public volatile boolean cancelled;
    public MethodChannel.Result result;
    public volatile InputStream stream;

    public PendingStreamRequest(String requestKey, String source, MethodChannel.Result result) {
        this.requestKey = requestKey;
        this.source = source;
        this.result = result;
    }
}
