package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends r12 {
	kt KEY = kt.a;

	void cancel(CancellationException cause);

	/** Calls the handler with the failure, or null, once the job completes. */
	void onCompletion(ErrorReporter3 handler);
}
