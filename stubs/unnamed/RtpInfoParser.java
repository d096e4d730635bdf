// Stand-in for Media3's RtspTrackTiming.parseTrackTiming, called here under the name RtpInfoParser.
package unnamed;

import android.net.Uri;

public final class RtpInfoParser {
    /** One FrozenMap per track of an RTP-Info header (url, seq, rtptime); each track needs a url and a number. */
    public static Payload parse(Uri sessionUri, String rtpInfo) throws MalformedMessageException {
        String[] tracks = rtpInfo.split(",");
        Object[] timings = new Object[tracks.length];
        for (int t = 0; t < tracks.length; t++) {
            String[] attributes = tracks[t].trim().split(";");
            Object[] keysAndValues = new Object[attributes.length * 2];
            for (int i = 0; i < attributes.length; i++) {
                int eq = attributes[i].indexOf('=');
                if (eq <= 0) {
                    throw MalformedMessageException.malformed(attributes[i], null);
                }
                keysAndValues[2 * i] = attributes[i].substring(0, eq).trim();
                keysAndValues[2 * i + 1] = attributes[i].substring(eq + 1).trim();
            }
            FrozenMap timing = FrozenMap.fromEntries(attributes.length, keysAndValues, null);
            if (!timing.containsKey("url") || !(timing.containsKey("seq") || timing.containsKey("rtptime"))) {
                throw MalformedMessageException.malformed(tracks[t], null);
            }
            timings[t] = timing;
        }
        return new Payload(timings, timings.length);
    }
}
