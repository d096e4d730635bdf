// Stand-in for AndroidX's SafeIterableMap.AscendingIterator, called here under the name EntryIterator: walks
// from head to tail and stays valid when entries are removed during the walk.
package unnamed;

import java.util.Iterator;

public final class EntryIterator implements Iterator, RemovalObserver {
    public LinkedEntry expectedEnd;
    public LinkedEntry next;

    public EntryIterator(LinkedEntry start, LinkedEntry expectedEnd, int kind) {
        this.next = start;
        this.expectedEnd = expectedEnd;
    }

    public boolean hasNext() {
        return next != null;
    }

    public Object next() {
        LinkedEntry result = next;
        next = nextNode(result);
        return result;
    }

    public void onRemoved(LinkedEntry entry) {
        if (expectedEnd == entry && entry == next) {
            next = null;
            expectedEnd = null;
        }
        if (expectedEnd == entry) {
            expectedEnd = entry.previous;
        }
        if (next == entry) {
            next = nextNode(next);
        }
    }

    private LinkedEntry nextNode(LinkedEntry entry) {
        return entry == expectedEnd || expectedEnd == null ? null : entry.next;
    }
}
