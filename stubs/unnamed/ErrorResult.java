// Stand-in for Kotlin's Result.Failure (kotlin.Result$Failure), called here under the names ErrorResult,
// ResultFailure, FailedResult, FailureResult and yv1: a failed outcome holding its Throwable.
package unnamed;

import java.io.Serializable;

public class ErrorResult implements Serializable {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }

    public String toString() {
        return "Failure(" + exception + ")";
    }
}
