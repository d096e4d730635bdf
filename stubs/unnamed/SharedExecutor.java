// Stand-in for Media3's DefaultAudioSink release executor (shared by all sinks and counted), called
// here under the name SharedExecutor.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class SharedExecutor {
    public static final Object LOCK = new Object();
    /** Releases still pending; the executor is shut down when this drops to zero. */
    public static int refCount;
    public static ExecutorService executor;
}
