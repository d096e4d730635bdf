// Stand-in for a Media3 HLS variant or rendition with a URI per pathway, called here under the name UriEntry.
package unnamed;

import android.net.Uri;
import java.util.HashMap;

public final class UriEntry {
    public final FormatInfo source;
    /** The entry's URI under each pathway id. */
    public final HashMap<String, Uri> urisByKey = new HashMap<>();

    public UriEntry(FormatInfo source) {
        this.source = source;
    }
}
