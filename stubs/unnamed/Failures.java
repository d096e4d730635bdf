// Stand-in for Kotlin's require failure (kotlin.PreconditionsKt), called here under the name Failures.
package unnamed;

public final class Failures {
    public static void fail() {
        fail("Failed requirement.");
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
