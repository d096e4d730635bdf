// Stand-in for Media3's RtspMediaSource.RtspPlaybackException, called here under the name SessionException.
package unnamed;

public class SessionException extends Exception {
    public SessionException(String message) {
        super(message);
    }

    public SessionException(Throwable cause) {
        super(cause);
    }
}
