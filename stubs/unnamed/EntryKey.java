// Stand-in for an unidentified registry key, called here under the name EntryKey.
package unnamed;

public final class EntryKey {
    public final String name;

    public EntryKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EntryKey && name.equals(((EntryKey) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
