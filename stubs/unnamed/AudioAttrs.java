// Stand-in for Media3's AudioAttributes (androidx.media3.common), called here under the name AudioAttrs.
package unnamed;

public class AudioAttrs {
    public final int usage;
    public final int contentType;

    public AudioAttrs(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
    }
}
