/*
 * Iterates a generated sequence: the first element comes from getInitialValue and each later one
 * from getNextValue applied to the previous element, with a null result ending it. state is -2
 * before the first element, -1 after next consumed one, 0 at the end and 1 when an element is
 * ready. hasNext and next compute the next element lazily, only from the negative states.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator implements Iterator, KotlinSequenceMarker {
    public final GeneratorSequence sequence;
    public int state;
    public Object nextValue;

    public SequenceIterator(final GeneratorSequence sequence) {
        this.sequence = sequence;
        this.state = -2;
    }

    public final void computeNext() {
        Object value;
        if (this.state == -2) {
            value = this.sequence.getInitialValue.invoke();
        } else {
            final ErrorReporter3 nextFunction = this.sequence.getNextValue;
            final Object nextValue = this.nextValue;
            nextValue.getClass();
            final Object next = nextFunction.invoke(nextValue);
            value = next;
        }
        this.nextValue = value;
        final int state = (value == null) ? 0 : 1;
        this.state = state;
    }

    public final boolean hasNext() {
        if (this.state < 0) {
            this.computeNext();
        }
        return this.state == 1;
    }

    public final Object next() {
        if (this.state < 0) {
            this.computeNext();
        }
        if (this.state == 0) {
            // Calling next after the end reaches Unreachable.fail.
            Unreachable.fail();
            return null;
        }
        final Object nextValue = this.nextValue;
        nextValue.getClass();
        this.state = -1;
        return nextValue;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
