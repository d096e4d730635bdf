/*
 * Sink for an extractor's tracks, end of tracks and seek map, with a shared default instance.
 */
package unnamed;

public interface ExtractorOutput {
	DummyExtractorOutput DUMMY_OUTPUT = new DummyExtractorOutput();

	TrackOutput track(int trackId, int trackType);

	void endTracks();

	void setSeekMap(SeekMap seekMap);
}
