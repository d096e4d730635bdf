// Stand-in for Guava's index checks (com.google.common.base.Preconditions.checkElementIndex and
// checkPositionIndexes), called here under the name IndexChecks.
package unnamed;

public final class IndexChecks {
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    public static void checkBounds(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("[" + start + ", " + end + ") not within size " + size);
        }
    }
}
