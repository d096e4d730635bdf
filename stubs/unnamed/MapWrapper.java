// Stand-in for CameraX's TagBundle, called here under the name MapWrapper.
package unnamed;

import android.util.ArrayMap;

public class MapWrapper {
    public static final MapWrapper EMPTY = new MapWrapper(new ArrayMap());

    public final ArrayMap map;

    public MapWrapper(ArrayMap map) {
        this.map = map;
    }
}
