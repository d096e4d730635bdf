// Stand-in for CameraX's GLUtils state checks (androidx.camera.core.processing.util.GLUtils), called here under the name GlUtils.
package unnamed;

public final class GlUtils {
    public static void checkInitialized(boolean initialized, boolean expected) {
        CameraChecks.checkState(initialized == expected,
                expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
    }

    public static void checkGlThread(Thread glThread) {
        CameraChecks.checkState(glThread == Thread.currentThread(), "Method call must be called on the GL thread.");
    }
}
