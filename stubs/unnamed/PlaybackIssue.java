// Stand-in for Media3's PlaybackException (androidx.media3.common), called here under the name PlaybackIssue.
package unnamed;

public class PlaybackIssue extends Exception {
    public PlaybackIssue(String message, int errorCode) {
        super(message);
    }
}
