/*
 * Splits the input text into the ranges lying between delimiter matches, one range at a time.
 * `advance` asks `input.finder` for the next match from `nextSearch` and caches the range before
 * it in `nextRange`. `counter` tells `hasNext` and `next` whether that cache is unfilled (-1),
 * filled (1) or exhausted (0). Once no match remains, the text after the last match is emitted as
 * a final range.
 */
package unnamed;

import java.util.Iterator;

public final class DelimitedRangesIterator implements Iterator<TextRange>, KotlinSequenceMarker {
    /**
     * -1 means the next range is not yet computed, 1 means `nextRange` holds it, and 0 means
     * iteration has ended.
     */
    public int counter;
    public int currentStartIndex;
    public TextRange nextRange;
    public int nextSearch;
    public final RegexInput input;

    public DelimitedRangesIterator(RegexInput regexInput) {
        this.input = regexInput;
        this.counter = -1;
        this.nextSearch = RangeUtils.rangeOf(0, 0, ((String) regexInput.text).length());
        this.currentStartIndex = this.nextSearch;
    }

    @Override
    public boolean hasNext() {
        if (this.counter == -1) {
            this.advance();
        }
        if (this.counter == 1) {
            return true;
        }
        return false;
    }

    @Override
    public TextRange next() {
        if (this.counter == -1) {
            this.advance();
        }
        // With nothing left, `next()` reaches `Unreachable.fail()` rather than returning a range.
        if (this.counter == 0) {
            Unreachable.fail();
            return null;
        }
        TextRange range = this.nextRange;
        // Clearing the cache and resetting `counter` to -1 makes the following `hasNext` or `next`
        // compute a fresh range.
        this.nextRange = null;
        this.counter = -1;
        return range;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void advance() {
        // A negative `nextSearch` means the tail range was already produced.
        if (this.nextSearch < 0) {
            this.nextRange = null;
            this.counter = 0;
            return;
        }
        if (this.nextSearch > ((String) this.input.text).length()) {
            // The tail range runs from `currentStartIndex` to the last character index.
            this.nextRange = new TextRange(this.currentStartIndex, ((String) this.input.text).length() - 1, 1);
            this.nextSearch = -1;
        } else {
            NamedPayload match = (NamedPayload) this.input.finder.invoke((String) this.input.text, this.nextSearch);
            if (match == null) {
                // For example, with text "a,b" and a finder that matches ",": the first call gets
                // (1,1) and yields the range before index 1, setting start and search to 2. This
                // call finds no match, yields 2..2 and sets search to -1, so the next call ends
                // iteration.
                this.nextRange = new TextRange(this.currentStartIndex, ((String) this.input.text).length() - 1, 1);
                this.nextSearch = -1;
            } else {
                int index = ((Number) match.first).intValue();
                int length = ((Number) match.second).intValue();
                this.nextRange = RangeUtils.rangeFrom(this.currentStartIndex, index);
                this.currentStartIndex = index + length;
                // An empty match advances the search by one to avoid looping in place.
                this.nextSearch = this.currentStartIndex + (length == 0 ? 1 : 0);
            }
        }
        this.counter = 1;
    }
}
