// Stand-in for Media3's WavSeekMap fields (androidx.media3.extractor.wav), called here under the name
// FrameIndex: a stream of fixed-rate samples.
package unnamed;

public class FrameIndex {
    public final long sampleRate;
    public final long sampleCount;

    public FrameIndex(long sampleRate, long sampleCount) {
        this.sampleRate = sampleRate;
        this.sampleCount = sampleCount;
    }
}
