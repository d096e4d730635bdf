// Stand-in for Media3's VideoFrameReleaseHelper (androidx.media3.exoplayer.video), called here under the name
// ReleaseTimingHelper: the frame rate the surface is told follows the content rate times the playback speed.
package unnamed;

public class ReleaseTimingHelper {
    public float frameRate;
    public float playbackSpeed = 1f;
    public float surfaceFrameRate;

    /** Recomputes the surface frame rate; force applies it even when unchanged. Returns whether applied. */
    public boolean refresh(boolean force) {
        float rate = frameRate * playbackSpeed;
        if (!force && rate == surfaceFrameRate) return false;
        surfaceFrameRate = rate;
        return true;
    }
}
