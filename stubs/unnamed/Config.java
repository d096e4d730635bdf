// Stand-in for CameraX's CaptureConfig, called here under the name Config.
package unnamed;

import java.util.List;

public final class Config {
    /**
     * Key of the capture rotation option.
     */
    public static final String OPTION = "camerax.core.captureConfig.rotation";

    public final List surfaces;
    public final BaseSettings options;
    /**
     * -1 when no template is set.
     */
    public final int templateType;
    public final List callbacks;
    public final MapWrapper tags;

    public Config(List surfaces, BaseSettings options, int templateType, List callbacks, MapWrapper tags) {
        this.surfaces = surfaces;
        this.options = options;
        this.templateType = templateType;
        this.callbacks = callbacks;
        this.tags = tags;
    }
}
