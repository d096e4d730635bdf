/*
 * Pairs a byte array with a public position index that starts at zero.
 */
package unnamed;

public final class ByteCursor {
    public int position;
    public final byte[] data;

    public ByteCursor(byte[] data) {
        this.data = data;
    }
}
