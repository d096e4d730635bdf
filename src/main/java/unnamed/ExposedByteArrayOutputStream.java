package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * A byte stream whose buffer can be wiped. close() wipes it too, so photos, imported files and
 * thumbnails do not stay in the heap after use. kind only tells its users apart.
 */
public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    public ExposedByteArrayOutputStream(int kind) {
    }

    /** Zeroes the whole buffer and empties the stream. */
    public final synchronized void wipe() {
        Arrays.fill(this.buf, (byte) 0);
        this.count = 0;
    }

    @Override
    public final void close() {
        wipe();
    }
}
