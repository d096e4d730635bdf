// Stand-in for Media3's playback-speed callback (androidx.media3.exoplayer), called here under the name
// PlaybackSpeedListener.
package unnamed;

public interface PlaybackSpeedListener {
    void onPlaybackSpeed(float speed);
}
