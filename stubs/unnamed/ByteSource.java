// Stand-in for the unidentified chunk source of a byte-stream worker, called here under the name
// ByteSource.
package unnamed;

import java.io.IOException;

public interface ByteSource {
    /** The next chunk; an empty chunk means nothing is ready yet. */
    byte[] read() throws IOException;
}
