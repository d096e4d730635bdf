// Stand-in for Media3's Assertions.checkState (androidx.media3.common.util.Assertions), called here under the name StateChecks.
package unnamed;

public final class StateChecks {
    public static void checkState(boolean ok) {
        if (!ok) {
            throw new IllegalStateException();
        }
    }
}
