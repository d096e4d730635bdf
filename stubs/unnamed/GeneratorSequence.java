// Stand-in for Kotlin's GeneratorSequence (kotlin.sequences): an initial value, then next values from the
// previous one, until null.
package unnamed;

import java.util.Iterator;

public final class GeneratorSequence implements Iterable {
    /** Makes the first value. */
    public final Action getInitialValue;
    /** Makes the next value from the previous one. */
    public final ErrorReporter3 getNextValue;

    public GeneratorSequence(Action getInitialValue, ErrorReporter3 getNextValue) {
        this.getInitialValue = getInitialValue;
        this.getNextValue = getNextValue;
    }

    public Iterator iterator() {
        return new SequenceIterator(this);
    }
}
