// Stand-in for an item sorted by tag (MultiKeyComparator kind 13).
package unnamed;

public final class TaggedItem {
    public final String tag;

    public TaggedItem(String tag) {
        this.tag = tag;
    }
}
