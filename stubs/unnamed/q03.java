// Stand-in for protobuf-lite's ByteString, called here under the name q03 (b is the empty instance).
package unnamed;

import java.util.Arrays;

public final class q03 {
    public static final q03 b = new q03(new byte[0]);
    public final byte[] bytes;

    public q03(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean equals(Object o) {
        return o instanceof q03 && Arrays.equals(bytes, ((q03) o).bytes);
    }

    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
