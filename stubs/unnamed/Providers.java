// Stand-in for CameraX's MutableTagBundle.create, called here under the name Providers.
package unnamed;

import android.util.ArrayMap;

public final class Providers {
    public static MapWrapper create() {
        return new MapWrapper(new ArrayMap());
    }
}
