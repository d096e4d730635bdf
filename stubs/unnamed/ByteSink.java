// Stand-in for the unidentified chunk sink of a byte-stream worker, called here under the name ByteSink.
package unnamed;

import java.io.IOException;

public interface ByteSink {
    void write(byte[] chunk) throws IOException;
}
