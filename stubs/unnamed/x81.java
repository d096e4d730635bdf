// Stand-in for Media3's ProgressiveMediaExtractor.Factory as ProgressiveMediaSource.Factory builds it (a lambda over
// an ExtractorsFactory), called here x81.
package unnamed;

public final class x81 {
    /** The ExtractorsFactory (vg0). */
    public final Object b;

    public x81(Object extractorsFactory) {
        this.b = extractorsFactory;
    }
}
