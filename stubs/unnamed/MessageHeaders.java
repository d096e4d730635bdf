// Stand-in for Media3's RtspHeaders (androidx.media3.exoplayer.rtsp), called here under the name MessageHeaders.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MessageHeaders {
    /**
     * Media3's RtspHeaders knows more standard names than this list, so a name it would respell,
     * such as Date or Via, keeps the spelling given here.
     */
    static final String[] NAMES = {"Accept", "Authorization", "Content-Base", "Content-Length", "Content-Type",
            "CSeq", "Location", "Public", "Range", "RTP-Info", "Session", "Transport", "User-Agent",
            "WWW-Authenticate"};
    public final HeaderMultimap values;

    public MessageHeaders(Builder builder) {
        Object[] keysAndValues = new Object[builder.map.size() * 2];
        int i = 0;
        for (Map.Entry<String, ArrayList<String>> e : builder.map.entrySet()) {
            keysAndValues[i++] = e.getKey();
            keysAndValues[i++] = new Payload(e.getValue().toArray(), e.getValue().size());
        }
        values = new HeaderMultimap(FrozenMap.fromEntries(i / 2, keysAndValues, null));
    }

    /** The standard spelling of a header name, matched ignoring case. */
    public static String canonicalName(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }

    /** The first value of the header, or null. */
    public String get(String name) {
        Payload list = values.get(canonicalName(name));
        return list.isEmpty() ? null : (String) list.get(0);
    }

    public static final class Builder {
        final LinkedHashMap<String, ArrayList<String>> map;

        public Builder(int expectedSize) {
            map = new LinkedHashMap<>(expectedSize);
        }

        /** The headers every request and response carries. */
        public Builder(String userAgent, String sessionId, int cseq) {
            this(4);
            add("User-Agent", userAgent);
            add("CSeq", String.valueOf(cseq));
            if (sessionId != null) {
                add("Session", sessionId);
            }
        }

        public Builder add(String name, String value) {
            map.computeIfAbsent(canonicalName(name.trim()), k -> new ArrayList<>()).add(value.trim());
            return this;
        }

        /** "Name: value" lines; a line without a colon is skipped. */
        public Builder addAll(List lines) {
            for (Object line : lines) {
                String text = (String) line;
                int colon = text.indexOf(':');
                // Media3 keeps a line whose colon comes first, under an empty name, while this
                // stub drops it.
                if (colon > 0) {
                    add(text.substring(0, colon), text.substring(colon + 1));
                }
            }
            return this;
        }
    }
}
