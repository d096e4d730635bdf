// Stand-in for Media3's Metadata (androidx.media3.common.Metadata) as an ID3 peek returns it, called here under the
// name ProbeResult; each entry is reduced to its frame id.
package unnamed;

public final class ProbeResult {
    public final String[] tracks;

    public ProbeResult(String[] tracks) {
        this.tracks = tracks;
    }
}
