// Stand-in for Media3's MediaItem.LocalConfiguration, called here l91.
package unnamed;

import android.net.Uri;

public final class l91 {
    public final Uri a;
    /** How long an image item shows, in milliseconds; -9223372036854775807 (C.TIME_UNSET) for other items. */
    public final long e;

    public l91(Uri uri, long imageDurationMs) {
        this.a = uri;
        this.e = imageDurationMs;
    }
}
