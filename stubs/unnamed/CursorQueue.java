// Stand-in for an unidentified library's queue of byte chunks written out in order, called here under the name CursorQueue.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayDeque;

public class CursorQueue {
    public final ArrayDeque<ByteCursor> pending = new ArrayDeque<>();
    public final OutputStream sink;
    /** Bytes written so far; negative while the queue is not open. */
    public int position = -1;

    public CursorQueue(OutputStream sink) {
        this.sink = sink;
    }

    /** Writes out what is left of each queued chunk. */
    public void advance() {
        ByteCursor cursor;
        while ((cursor = pending.poll()) != null) {
            int length = cursor.data.length - cursor.position;
            try {
                sink.write(cursor.data, cursor.position, length);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            cursor.position = cursor.data.length;
            position += length;
        }
    }
}
