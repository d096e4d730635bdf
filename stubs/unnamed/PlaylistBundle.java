// Stand-in for Media3's DefaultHlsPlaylistTracker.MediaPlaylistBundle, called here under the name PlaylistBundle.
package unnamed;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public class PlaylistBundle {
    /** URLs waiting for the loader, in order asked. */
    public final List<Uri> pendingLoads = new ArrayList<>();

    /** Asks for the playlist at url to be loaded again; a deferrable load is asked the same way here. */
    public static void loadPlaylist(PlaylistBundle bundle, Uri url, boolean allowDeferral) {
        bundle.pendingLoads.add(url);
    }
}
