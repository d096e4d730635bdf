// Stand-in for an entry ordered by priority, then identifier (sorted by MultiKeyComparator kind 2).
package unnamed;

public final class PriorityEntry {
    public final int priority;
    public final String identifier;

    public PriorityEntry(int priority, String identifier) {
        this.priority = priority;
        this.identifier = identifier;
    }
}
