// Stand-in for AndroidX core's WindowInsetsControllerCompat.Impl, called here under the name SystemBarsControllerBase.
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public abstract class SystemBarsControllerBase {
    /**
     * The window's insets controller.
     */
    public final WindowInsetsController window;

    public SystemBarsControllerBase(Window window) {
        this.window = window.getInsetsController();
    }

    public abstract void setLightNavigationBars(boolean light);

    public abstract void setLightStatusBars(boolean light);
}
