// Stand-in for Media3's BaseMediaChunkIterator, called here under the name LongRangeBase: steps through chunk
// indices fromIndex..toIndex.
package unnamed;

import java.util.NoSuchElementException;

public abstract class LongRangeBase {
    public final long fromIndex;
    public final long toIndex;
    /** fromIndex - 1 until the first next(). */
    public long currentIndex;

    public LongRangeBase(long fromIndex, long toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.currentIndex = fromIndex - 1;
    }

    public boolean isEnded() {
        return currentIndex > toIndex;
    }

    /** Moves to the next chunk; false once past the last. */
    public boolean next() {
        currentIndex++;
        return !isEnded();
    }

    /** Start time of the current chunk, in microseconds. */
    public abstract long getFirst();

    /** End time of the current chunk, in microseconds. */
    public abstract long getLast();

    protected final void checkInBounds() {
        if (currentIndex < fromIndex || currentIndex > toIndex) {
            throw new NoSuchElementException();
        }
    }
}
