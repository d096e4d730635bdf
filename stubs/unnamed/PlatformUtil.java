// Stand-in for Media3's Util time conversion (androidx.media3.common.util.Util), called here under the name PlatformUtil.
package unnamed;

public final class PlatformUtil {
    /** Milliseconds to microseconds; the unset and end-of-source markers stay as they are. */
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
