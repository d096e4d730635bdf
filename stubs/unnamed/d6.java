// Stand-in for a Media3 lambda class (kind-switched), called here d6: kind 6 is the progressive media extractor over
// an ExtractorsFactory; MediaSourceHolder also takes its allocator as a d6.
package unnamed;

public final class d6 {
    public d6(int kind, Object value) {
    }
}
