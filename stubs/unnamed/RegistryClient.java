// Stand-in for an unidentified registry client, called here under the name RegistryClient: with a
// session, it refreshes and then notifies the registry entries of its keys (all when keys is null).
package unnamed;

import java.util.Set;

public class RegistryClient {
    public final EntryRegistry registry;
    public Object session;
    public Set keys;

    public RegistryClient(EntryRegistry registry) {
        this.registry = registry;
    }

    /** There is no remote side here, so there is nothing to fetch before the entries are told. */
    public void refresh() {
    }
}
