package unnamed;

import android.view.Window;

public final class SystemBarsController extends SystemBarsControllerBase {
    public SystemBarsController(Window window) {
        super(window);
    }

    @Override // unnamed.SystemBarsControllerBase
    public final void setLightNavigationBars(boolean z) {
        // The flag is also the mask, so only that one appearance bit is set or cleared.
        this.window.setSystemBarsAppearance(z ? 16 : 0, 16);
    }

    @Override // unnamed.SystemBarsControllerBase
    public final void setLightStatusBars(boolean z) {
        this.window.setSystemBarsAppearance(z ? 8 : 0, 8);
    }
}
