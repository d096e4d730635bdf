// Stand-in for Media3's TrackOutput (androidx.media3.extractor.TrackOutput): receives the metadata of each sample.
package unnamed;

public interface TrackOutput {
    /** offset: bytes written after the sample ends. */
    void sampleMetadata(long timeUs, int flags, int size, int offset, DrmInitData drmInitData);
}
