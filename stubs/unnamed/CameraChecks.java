// Stand-in for CameraX's Preconditions (androidx.core.util.Preconditions as CameraX uses it), called here under the name CameraChecks.
package unnamed;

public final class CameraChecks {
    public static void checkState(boolean ok, String message) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
