// Stand-in for Media3's MediaItem.LocalConfiguration, called here under the name LocalConfiguration.
package unnamed;

import android.net.Uri;

public final class LocalConfiguration {
    public final Uri uri;
    /** How long an image item shows, in milliseconds; -9223372036854775807 (C.TIME_UNSET) for other items. */
    public final long imageDurationMs;

    public LocalConfiguration(Uri uri, long imageDurationMs) {
        this.uri = uri;
        this.imageDurationMs = imageDurationMs;
    }
}
