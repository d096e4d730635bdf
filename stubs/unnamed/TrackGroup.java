// Stand-in for Media3's TrackGroup (androidx.media3.common): tracks that carry the same content.
package unnamed;

public class TrackGroup {
    public final Object[] formats;
    public final int length;

    public TrackGroup(Object... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
