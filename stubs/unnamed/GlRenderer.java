// Stand-in for CameraX's OpenGlRenderer (androidx.camera.core.processing), called here under the name GlRenderer.
package unnamed;

/** The GL state the processor checks: set once the renderer is initialized on its GL thread. */
public class GlRenderer {
    public boolean initialized;
    public Thread glThread;
    /** The external texture that input surfaces are bound to. */
    public int textureId;
}
