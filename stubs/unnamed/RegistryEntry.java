// Stand-in for an unidentified registry entry, called here under the name RegistryEntry.
package unnamed;

public interface RegistryEntry {
    void onRefreshed();
}
