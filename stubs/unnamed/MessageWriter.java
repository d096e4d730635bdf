// Stand-in for Media3's RtspMessageChannel and its Sender, called here under the name MessageWriter.
package unnamed;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class MessageWriter {
    public final OutputStream output;

    public MessageWriter(OutputStream output) {
        this.output = output;
    }

    /** Writes one message, its lines joined by CRLF (DispatchTask kind 17). */
    public void send(List lines) {
        byte[] data = new LineJoiner(RtspMessages.LINE_SEPARATOR, 0).join(lines).getBytes(StandardCharsets.UTF_8);
        new DispatchTask(this, data, lines).run();
    }
}
