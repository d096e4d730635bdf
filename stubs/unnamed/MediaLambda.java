// Stand-in for a Media3 lambda class (kind-switched), called here under the name MediaLambda: kind 6 is the progressive
// media extractor over an ExtractorsFactory; MediaSourceHolder also takes its allocator as a MediaLambda.
package unnamed;

public final class MediaLambda {
    public MediaLambda(int kind, Object value) {
    }
}
