// Stand-in for Media3's ExoPlaybackException, called here under the name PlaybackFailure.
package unnamed;

public class PlaybackFailure extends Exception {
}
