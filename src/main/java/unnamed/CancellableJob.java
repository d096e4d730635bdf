package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends r12 {
	kt KEY = kt.a;

	void cancel(CancellationException cause);
}
