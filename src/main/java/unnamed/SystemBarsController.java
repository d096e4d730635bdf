/*
 * Toggles the light appearance of navigation and status bars, one appearance flag per method.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class SystemBarsController extends SystemBarsControllerBase {
    public SystemBarsController(Window window) {
        super(window);
    }

    @Override // unnamed.SystemBarsControllerBase
    public final void setLightNavigationBars(boolean light) {
        // The flag is also passed as the mask, so only that bit is set or cleared and the other
        // appearance bits are left as they are.
        this.window.setSystemBarsAppearance(light ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    @Override // unnamed.SystemBarsControllerBase
    public final void setLightStatusBars(boolean light) {
        this.window.setSystemBarsAppearance(light ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
