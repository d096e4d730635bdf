// Stand-in for Media3's RtspSessionTiming, called here under the name PlayRange.
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PlayRange {
    public static final PlayRange DEFAULT = new PlayRange(0L);
    static final Pattern NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
    public final long startTimeMs;

    public PlayRange(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    /** A "Range: npt=10.5-" header; "now" starts at 0. */
    public static PlayRange parse(String range) throws MalformedMessageException {
        Matcher m = NPT.matcher(range);
        if (!m.matches()) {
            throw MalformedMessageException.malformed(range, null);
        }
        String start = m.group(1);
        return new PlayRange(start.equals("now") ? 0L : (long) (Float.parseFloat(start) * 1000));
    }
}
