// Stand-in for Media3's ProgressiveMediaPeriod, called here under the name ProgressiveMediaPeriod: the state
// MediaSourceHolder creates and releases.
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;

public final class ProgressiveMediaPeriod implements MediaPeriod {
    /** Request headers asking for ICY (stream title) metadata. */
    public static final Map ICY_METADATA_HEADERS = Collections.singletonMap("Icy-MetaData", "1");

    public final Uri uri;
    public final Loader loader = new Loader();
    /** Handler on the thread that made the period. */
    public final Handler handler = new Handler(Looper.myLooper());
    /** The caller of prepare; null once released. */
    public Object callback;
    /** Whether the tracks are known (prepared). */
    public boolean prepared;
    public SampleQueue[] sampleQueues = new SampleQueue[0];
    /** Whether released. */
    public boolean released;

    public ProgressiveMediaPeriod(Uri uri, DataSource dataSource, MediaLambda extractor, DrmSessionManager drmSessionManager, EventDispatcher drmEventDispatcher,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy, EventDispatcher eventDispatcher, MediaSourceHolder listener, MediaLambda allocator,
            int continueLoadingCheckIntervalBytes, hm0 hm0, long imageDurationUs, Object downloadExecutor) {
        this.uri = uri;
    }
}
