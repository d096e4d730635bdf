// Stand-in for protobuf-lite's ByteString (EMPTY is the empty instance).
package unnamed;

import java.util.Arrays;

/**
 * Stores the caller's array without copying, so later writes to it change this value, unlike
 * protobuf's immutable ByteString.
 */
public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean equals(Object o) {
        return o instanceof ByteString && Arrays.equals(bytes, ((ByteString) o).bytes);
    }

    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
