// Stand-in for Media3's TrackGroup (androidx.media3.common): tracks that carry the same content.
package unnamed;

public class TrackGroup {
    public final int length;

    public TrackGroup(Object... formats) {
        this.length = formats.length;
    }
}
