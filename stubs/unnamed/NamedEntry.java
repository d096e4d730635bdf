// Stand-in for an unidentified keyed registration, called here under the name NamedEntry
// (DispatchRunnable2 kind 4 hands a payload to the target of the first entry with the key).
package unnamed;

public class NamedEntry {
    public final String key;
    public final EntryTarget target;

    public NamedEntry(String key, EntryTarget target) {
        this.key = key;
        this.target = target;
    }

    public String getKey() {
        return key;
    }

    public EntryTarget getTarget() {
        return target;
    }
}
