// Stand-in for Media3's DummyExtractorOutput (androidx.media3.extractor.DummyExtractorOutput): discards everything.
package unnamed;

public final class DummyExtractorOutput implements ExtractorOutput {
    public TrackOutput track(int trackId, int trackType) {
        return (timeUs, flags, size, offset, drmInitData) -> {
        };
    }

    public void endTracks() {
    }

    public void setSeekMap(SeekMap seekMap) {
    }
}
