// Stand-in for Media3's Metadata (androidx.media3.common), called here under the name MetadataEntries.
package unnamed;

import java.util.List;

public class MetadataEntries {
    public final List entries;

    public MetadataEntries(List entries) {
        this.entries = entries;
    }
}
