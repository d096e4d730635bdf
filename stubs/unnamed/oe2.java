// Stand-in for Media3's Timeline (androidx.media3.common.Timeline), called here oe2.
package unnamed;

public abstract class oe2 {
}
