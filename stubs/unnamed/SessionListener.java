// Stand-in for Media3's RtspClient.SessionInfoListener, called here under the name SessionListener.
package unnamed;

public interface SessionListener {
    void onError(String message, Throwable cause);
}
