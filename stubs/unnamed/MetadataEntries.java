// Stand-in for Media3's Metadata (androidx.media3.common), called here under the name MetadataEntries.
package unnamed;

public class MetadataEntries {
}
