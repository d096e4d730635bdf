// Stand-in for Media3's MediaItem (androidx.media3.common.MediaItem), called here o91.
package unnamed;

public final class o91 {
    /** The local configuration; null when the item has none. */
    public final l91 b;

    public o91(l91 localConfiguration) {
        this.b = localConfiguration;
    }
}
