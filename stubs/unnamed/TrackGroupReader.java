// Stand-in for Media3's AviExtractor, called here under the name TrackGroupReader: only its per-track seek indexes.
package unnamed;

public final class TrackGroupReader {
    public final SeekMap[] tracks;

    public TrackGroupReader(SeekMap... tracks) {
        this.tracks = tracks;
    }
}
