// Stand-in for a Media3 HLS playlist tracker's per-URI state, called here under the name UriState.
package unnamed;

import android.net.Uri;
import java.util.LinkedHashSet;

public final class UriState {
    /** The pathway ids the URI is known under. */
    public final LinkedHashSet<String> keys = new LinkedHashSet<>();

    public UriState(TrackRegistry parent, Uri uri, String key) {
        keys.add(key);
    }
}
