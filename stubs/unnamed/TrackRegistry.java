// Stand-in for a Media3 HLS playlist tracker as content steering sees it, called here under the name TrackRegistry.
package unnamed;

import android.net.Uri;
import java.util.HashMap;

public class TrackRegistry {
    /** Each known URI to the state of the entry it belongs to. */
    public final HashMap<Uri, RendererState> statesByUri = new HashMap<>();
}
