// Stand-in for Kotlin's Result.exceptionOrNull (kotlin.Result), called here under the names NullChecks
// and Outcomes.
package unnamed;

public final class NullChecks {
    /** The Throwable of a failed outcome (ErrorResult), or null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ErrorResult ? ((ErrorResult) result).exception : null;
    }
}
