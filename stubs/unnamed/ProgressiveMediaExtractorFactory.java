// Stand-in for Media3's ProgressiveMediaExtractor.Factory as ProgressiveMediaSource.Factory builds it (a lambda over
// an ExtractorsFactory), called here under the name ProgressiveMediaExtractorFactory.
package unnamed;

public final class ProgressiveMediaExtractorFactory {
    /** The ExtractorsFactory. */
    public final Object extractorsFactory;

    public ProgressiveMediaExtractorFactory(Object extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }
}
