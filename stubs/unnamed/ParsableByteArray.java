// Stand-in for Media3's ParsableByteArray (androidx.media3.common.util.ParsableByteArray): big-endian reads from an array.
package unnamed;

public final class ParsableByteArray {
    public final byte[] data;
    public int position;

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }

    /**
     * Unchecked in this stub; Media3 rejects a skip past the limit.
     */
    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedInt24() {
        return (int) readBits(3);
    }

    public long readLong() {
        return readBits(8);
    }

    private long readBits(int bytes) {
        long value = 0;
        for (int i = 0; i < bytes; i++) {
            value = value << 8 | data[position++] & 0xFF;
        }
        return value;
    }
}
