// Stand-in for CameraX's CaptureConfig, called here under the name Config.
package unnamed;

import java.util.List;

public final class Config {
    /**
     * Key of the capture rotation option.
     */
    public static final String OPTION = "camerax.core.captureConfig.rotation";

    public Config(List surfaces, BaseSettings options, int templateType, List callbacks, MapWrapper tags) {
    }
}
