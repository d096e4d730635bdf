// Stand-in for Media3's ProgressiveMediaPeriod, called here iq1: the state MediaSourceHolder creates and releases.
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;

public final class iq1 implements v91 {
    /** Request headers asking for ICY (stream title) metadata. */
    public static final Map T = Collections.singletonMap("Icy-MetaData", "1");

    public final Uri uri;
    public final Loader l = new Loader();
    /** Handler on the thread that made the period. */
    public final Handler q = new Handler(Looper.myLooper());
    /** The caller of prepare; null once released. */
    public Object r;
    /** Whether the tracks are known (prepared). */
    public boolean x;
    public SampleQueue[] u = new SampleQueue[0];
    /** Whether released. */
    public boolean S;

    public iq1(Uri uri, i20 dataSource, d6 extractor, DrmSessionManager drmSessionManager, ra0 drmEventDispatcher,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy, ra0 eventDispatcher, MediaSourceHolder listener, d6 allocator,
            int continueLoadingCheckIntervalBytes, hm0 hm0, long imageDurationUs, Object downloadExecutor) {
        this.uri = uri;
    }
}
