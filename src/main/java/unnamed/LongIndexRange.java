/*
 * Range over long indices whose getFirst and getLast give the start and end values at the current
 * index. Kind 0 asks a SourceRange for both. Kind 1 reads start times from a ChunkTimeline and
 * adds the chunk's duration to get the end.
 */
package unnamed;

public final class LongIndexRange extends LongRangeBase {
    public final Object source;
    public final int kind;

    /**
     * Covers chunk indices from fromIndex through the last chunk, chunkCount - 1.
     */
    public LongIndexRange(ChunkTimeline timeline, int fromIndex) {
        super(fromIndex, timeline.chunkCount - 1);
        this.kind = 1;
        this.source = timeline;
    }

    @Override
    public final long getFirst() {
        switch (this.kind) {
            case 0:
                checkInBounds();
                return ((SourceRange) this.source).getStart(this.currentIndex);
            default:
                checkInBounds();
                // The index is narrowed to int to read startTimes, after checkInBounds has run.
                return ((ChunkTimeline) this.source).startTimes[(int) this.currentIndex];
        }
    }

    @Override
    public final long getLast() {
        switch (this.kind) {
            case 0:
                checkInBounds();
                return ((SourceRange) this.source).getEnd(this.currentIndex);
            default:
                // Example: a start of 1000 and a duration of 250 give a last value of 1250; the
                // bounds check happens inside getFirst.
                return getFirst() + ((ChunkTimeline) this.source).getDuration((int) this.currentIndex);
        }
    }

    public LongIndexRange(SourceRange sourceRange, long fromIndex, long toIndex) {
        super(fromIndex, toIndex);
        this.kind = 0;
        this.source = sourceRange;
    }
}
