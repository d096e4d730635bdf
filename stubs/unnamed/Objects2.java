// Stand-in for Guava's ImmutableList factories (ImmutableList.of/builder/asImmutableList) and
// Preconditions.checkNotNull, called here under the name Objects2.
package unnamed;

public final class Objects2 {
    /** The empty list's iterator (ImmutableList's EMPTY_ITR). */
    public static final ListCursor sharedCursor = new ListCursor(Payload.EMPTY, 0);

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static ResultBuilder builder() {
        return new ResultBuilder(4);
    }

    public static Payload of(Object... elements) {
        for (Object e : elements) {
            checkNotNull(e);
        }
        return ofArray(elements.length, elements.clone());
    }

    /** A list over the first size slots of the array, which is not copied. */
    public static Payload ofArray(int size, Object[] array) {
        return size == 0 ? Payload.EMPTY : new Payload(array, size);
    }
}
