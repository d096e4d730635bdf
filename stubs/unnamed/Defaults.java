// Stand-in for CameraX's MutableOptionsBundle, called here under the name Defaults.
package unnamed;

import java.util.LinkedHashMap;

public final class Defaults extends BaseSettings {
    public Defaults() {
        super(new LinkedHashMap<>());
    }

    public static Defaults create() {
        return new Defaults();
    }

    public void put(Object key, Object value) {
        options.put(key, value);
    }
}
