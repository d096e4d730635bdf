// Stand-in for Media3's MediaSource.getMediaItem (androidx.media3.exoplayer.source), called here under the
// name DetailsSource.
package unnamed;

public interface DetailsSource {
    SourceDetails details();
}
