// Stand-in for androidx.core's TraceCompat, called here under the name TraceUtil.
package unnamed;

import android.os.Trace;

public final class TraceUtil {
    public static void begin(String sectionName) {
        Trace.beginSection(sectionName);
    }
}
