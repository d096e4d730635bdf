// Stand-in for Media3's HLS media source side that holds the playlist tracker, called here under the name PlaylistManager.
package unnamed;

import android.net.Uri;
import java.util.HashMap;

public class PlaylistManager {
    public final Tracker tracker = new Tracker();

    /** Media3's DefaultHlsPlaylistTracker: a bundle per media playlist URL. */
    public static final class Tracker {
        public final HashMap<Uri, PlaylistBundle> playlistBundles = new HashMap<>();
    }
}
