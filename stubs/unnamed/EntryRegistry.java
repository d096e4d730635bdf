// Stand-in for an unidentified keyed registry, called here under the name EntryRegistry.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EntryRegistry {
    public final Object lock = new Object();
    public final Map<EntryKey, RegistryEntry> entries = new HashMap<>();

    public void notifyEntry(RegistryEntry entry) {
        entry.onRefreshed();
    }
}
