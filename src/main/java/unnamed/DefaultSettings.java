/*
 * Builds one Config from an empty entry list, settings derived from Defaults.create(), the value
 * -1, another empty list, and a MapWrapper over a copy of the map held by Providers.create().
 */
package unnamed;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class DefaultSettings {
    public final Config config;

    public DefaultSettings() {
        HashSet entries = new HashSet();
        Defaults defaults = Defaults.create();
        ArrayList list = new ArrayList();
        MapWrapper wrapper = Providers.create();
        Object option = Config.OPTION;
        ArrayList entryList = new ArrayList(entries);
        BaseSettings settings = BaseSettings.from(defaults);
        ArrayList listCopy = new ArrayList(list);
        MapWrapper empty = MapWrapper.EMPTY;
        ArrayMap map = new ArrayMap();
        ArrayMap source = wrapper.map;
        // Copies each key and value into a new ArrayMap, so the Config gets its own map rather
        // than the provider's.
        for (String key : (Set<String>) source.keySet()) {
            map.put(key, source.get(key));
        }
        MapWrapper copy = new MapWrapper(map);
        this.config = new Config(entryList, settings, -1, listCopy, copy);
    }
}
