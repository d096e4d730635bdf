// Stand-in for Kotlin's compareValues (kotlin.comparisons), called here under the name ValueCompare: null sorts first.
package unnamed;

public final class ValueCompare {
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }
}
