// Stand-in for an item sorted by name (MultiKeyComparator kind 12).
package unnamed;

public final class NamedItem {
    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }
}
