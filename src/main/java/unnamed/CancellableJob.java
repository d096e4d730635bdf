package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends kotlin.coroutines.CoroutineContext.Element {
	kotlinx.coroutines.Job.Key KEY = kotlinx.coroutines.Job.Key;

	void cancel(CancellationException cause);

	/** Calls the handler with the failure, or null, once the job completes. */
	void onCompletion(ErrorReporter3 handler);
}
