// Stand-in for a library's global registry of provider factories, called here under the name
// ProviderRegistry (ProviderHolder registers one from its static block).
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ProviderRegistry {
    public static final ProviderRegistry instance = new ProviderRegistry();
    public final Entries entries = new Entries();

    public static final class Entries extends ConcurrentHashMap {
        /** A later factory for the same key replaces the earlier one. */
        public void register(ProviderKey key, IndexedFactory factory) {
            put(key, factory);
        }
    }
}
