// Stand-in for Kotlin's GeneratorSequence (kotlin.sequences): an initial value, then next values from the
// previous one, until null.
package unnamed;

import java.util.Iterator;

public final class GeneratorSequence implements Iterable {
    /** Makes the first value. */
    public final Action b;
    /** Makes the next value from the previous one. */
    public final ErrorReporter3 c;

    public GeneratorSequence(Action b, ErrorReporter3 c) {
        this.b = b;
        this.c = c;
    }

    public Iterator iterator() {
        return new SequenceIterator(this);
    }
}
