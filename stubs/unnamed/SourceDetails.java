// Stand-in for Media3's MediaItem (androidx.media3.common), called here under the name SourceDetails: what a
// media source plays.
package unnamed;

public class SourceDetails {
}
