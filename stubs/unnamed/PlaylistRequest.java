// Stand-in for Media3's HLS playlist reload request (the URL of a media playlist), called here under the name PlaylistRequest.
package unnamed;

import android.net.Uri;

public final class PlaylistRequest {
    public final Uri url;

    public PlaylistRequest(Uri url) {
        this.url = url;
    }
}
