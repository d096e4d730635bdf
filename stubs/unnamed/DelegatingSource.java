// Stand-in for Media3's WrappingMediaSource (androidx.media3.exoplayer.source), called here under the name
// DelegatingSource: a source that answers through the one it wraps.
package unnamed;

public class DelegatingSource {
    public final Object delegate;

    public DelegatingSource(Object delegate) {
        this.delegate = delegate;
    }
}
