// Stand-in for Kotlin's require/requireNotNull failures and Guava's Throwables.propagate and
// checkElementNotNull, called here under the name ErrorReporter2.
package unnamed;

public final class ErrorReporter2 {
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /** Rethrows an unchecked throwable as it is and wraps a checked one. */
    public static RuntimeException propagate(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new RuntimeException(t);
    }
}
