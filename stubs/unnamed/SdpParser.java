// Stand-in for Media3's SessionDescriptionParser, called here under the name SdpParser.
package unnamed;

import java.util.ArrayList;

public final class SdpParser {
    /** The "a=control:" value of each media section ("m=" line) of a session description. */
    public static Payload parse(String sdp) throws MalformedMessageException {
        String[] lines = sdp.split("\r?\n");
        if (!lines[0].equals("v=0")) {
            throw MalformedMessageException.malformed("SDP must start with v=0", null);
        }
        ArrayList<String> controls = new ArrayList<>();
        boolean inMedia = false;
        for (String line : lines) {
            if (line.startsWith("m=")) {
                inMedia = true;
            } else if (inMedia && line.startsWith("a=control:")) {
                controls.add(line.substring("a=control:".length()));
            }
        }
        return Payload.copyOf(controls);
    }
}
