/*
 * Presents a window of length elements starting at offset inside another Payload, sharing its
 * backing array and translating every index by offset.
 */
package unnamed;

public final class RangeView extends Payload {
    public final Payload delegate;
    public final transient int length;
    public final transient int offset;

    public RangeView(Payload immutableListBase, int offset, int length) {
        this.delegate = immutableListBase;
        this.offset = offset;
        this.length = length;
    }

    @Override // unnamed.Payload
    public final int endIndex() {
        // Example: a delegate starting at 3 with offset 2 and length 4 gives start 5 and end 9.
        return this.delegate.startIndex() + this.offset + this.length;
    }

    @Override // unnamed.Payload
    public final int startIndex() {
        return this.delegate.startIndex() + this.offset;
    }

    @Override // unnamed.Payload
    public final Object[] backingArray() {
        return this.delegate.backingArray();
    }

    @Override // unnamed.Payload
    public final Payload subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view's length, then the request goes to the delegate
        // shifted by offset, so the result is built from the delegate rather than wrapping this
        // view.
        IndexChecks.checkBounds(fromIndex, toIndex, this.length);
        int offset = this.offset;
        return this.delegate.subList(fromIndex + offset, toIndex + offset);
    }

    @Override // unnamed.Payload
    public final Object get(int i) {
        IndexChecks.checkIndex(i, this.length);
        return this.delegate.get(this.offset + i);
    }

    @Override // unnamed.Payload
    public final int size() {
        return this.length;
    }
}
