// Stand-in for Guava's ImmutableCollection.ArrayBasedBuilder, called here under the name ArrayBuilder.
package unnamed;

import java.util.Arrays;

public abstract class ArrayBuilder {
    public Object[] contents;
    public int size;
    /** Set when a built list shares contents, so the next append copies it first. */
    public boolean forceCopy;

    public ArrayBuilder(int initialCapacity) {
        this.contents = new Object[initialCapacity];
    }

    public abstract ArrayBuilder add(Object element);

    public final void append(Object element) {
        Objects2.checkNotNull(element);
        if (contents.length <= size) {
            contents = Arrays.copyOf(contents, Math.max(size + 1, size + (size >> 1) + 1));
        } else if (forceCopy) {
            contents = contents.clone();
        }
        forceCopy = false;
        contents[size++] = element;
    }
}
