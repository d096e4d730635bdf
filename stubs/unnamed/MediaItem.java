// Stand-in for Media3's MediaItem (androidx.media3.common.MediaItem), called here under the name MediaItem.
package unnamed;

public final class MediaItem {
    /** The local configuration; null when the item has none. */
    public final LocalConfiguration localConfiguration;

    public MediaItem(LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }
}
