// Stand-in for Media3's ExtractorInput (androidx.media3.extractor.ExtractorInput), here over bytes held in memory.
package unnamed;

public class ExtractorInput {
    public final byte[] data;
    /** Where the next read starts. */
    public int position;
    /** Where the next peek starts; never behind position. */
    public int peekPosition;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    /** Copies length bytes from the peek position without consuming them. */
    public void peekFully(byte[] target, int offset, int length) {
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
    }

    public void resetPeekPosition() {
        peekPosition = position;
    }
}
