// Stand-in for an entry sorted by timestamp (MultiKeyComparator's default kind).
package unnamed;

public final class TimedEntry {
    public final long timestamp;

    public TimedEntry(long timestamp) {
        this.timestamp = timestamp;
    }
}
