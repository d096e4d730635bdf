// Stand-in for Guava's TransformedIterator (com.google.common.collect), called here under the name
// IteratorDelegate: each element of the delegate passes through transform.
package unnamed;

import java.util.Iterator;

public abstract class IteratorDelegate implements Iterator {
    public final Iterator delegate;

    public IteratorDelegate(Iterator delegate) {
        this.delegate = delegate;
    }

    public abstract Object transform(Object from);

    public final boolean hasNext() {
        return delegate.hasNext();
    }

    public final Object next() {
        return transform(delegate.next());
    }

    public final void remove() {
        delegate.remove();
    }
}
