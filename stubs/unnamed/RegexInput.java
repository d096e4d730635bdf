// Stand-in for Kotlin's DelimitedRangesSequence (kotlin.text), called here under the name RegexInput: the
// text and the finder (text, start) -> Pair(index, length) of the next delimiter, or null.
package unnamed;

import java.util.Iterator;

public final class RegexInput implements Iterable {
    public final CharSequence text;
    public final Invoker finder;

    public RegexInput(CharSequence text, Invoker finder) {
        this.text = text;
        this.finder = finder;
    }

    public Iterator iterator() {
        return new DelimitedRangesIterator(this);
    }
}
