// Stand-in for Media3's AudioAttributes (androidx.media3.common), called here under the name AudioAttrs.
package unnamed;

public class AudioAttrs {
}
