// Stand-in for Media3's VideoFrameReleaseControl (androidx.media3.exoplayer.video), called here under the name
// VideoFrameScheduler: owns the helper that times frame releases.
package unnamed;

public class VideoFrameScheduler {
    public final ReleaseTimingHelper releaseHelper = new ReleaseTimingHelper();
}
