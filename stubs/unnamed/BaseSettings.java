// Stand-in for CameraX's OptionsBundle (androidx.camera.core.impl), called here under the name BaseSettings.
package unnamed;

import java.util.LinkedHashMap;

public class BaseSettings {
    public final LinkedHashMap<Object, Object> options;

    public BaseSettings(LinkedHashMap<Object, Object> options) {
        this.options = options;
    }

    /**
     * A copy that later changes to source do not reach.
     */
    public static BaseSettings from(BaseSettings source) {
        return new BaseSettings(new LinkedHashMap<>(source.options));
    }
}
