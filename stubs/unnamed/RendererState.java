// Stand-in for a Media3 HLS playlist tracker's per-entry state, called here under the name RendererState.
package unnamed;

import android.net.Uri;
import java.util.HashMap;

public final class RendererState {
    public final TrackRegistry parent;
    public final UriEntry entry;
    public final HashMap<Uri, UriState> uriStates = new HashMap<>();

    public RendererState(TrackRegistry parent, UriEntry entry) {
        this.parent = parent;
        this.entry = entry;
    }
}
