// Stand-in for Media3's MediaPeriod (androidx.media3.exoplayer.source.MediaPeriod), called here v91.
package unnamed;

public interface v91 {
}
