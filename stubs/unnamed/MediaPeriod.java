// Stand-in for Media3's MediaPeriod (androidx.media3.exoplayer.source.MediaPeriod), called here under the name MediaPeriod.
package unnamed;

public interface MediaPeriod {
}
