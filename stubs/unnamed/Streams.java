// Stand-in for Kotlin's closeFinally (kotlin.io.CloseableKt), called here under the names Streams,
// LockUtil, CloseUtil and CloseHelper.
package unnamed;

public final class Streams {
    /**
     * Closes the resource. With a cause pending, a failure to close is added to it as suppressed;
     * without one, the failure to close is thrown.
     */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable t) {
            if (cause == null) {
                Streams.<RuntimeException>sneakyThrow(t);
            }
            cause.addSuppressed(t);
        }
    }

    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
