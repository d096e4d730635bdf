// Stand-in for Media3's MediaMetadata (androidx.media3.common), called here under the name MediaInfo.
package unnamed;

public class MediaInfo {
}
