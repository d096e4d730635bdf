/*
 * Maps an object to an AsyncResult; apply may throw interruption or execution failures.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public interface FutureFunction {
    AsyncResult apply(Object obj) throws InterruptedException, ExecutionException;
}
