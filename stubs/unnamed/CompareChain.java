// Stand-in for Guava's ComparisonChain (com.google.common.collect.ComparisonChain), called here under the
// names CompareChain and ComparisonStart: the first non-zero comparison decides.
package unnamed;

import java.util.Comparator;

public final class CompareChain {
    public static final CompareChain START = new CompareChain(0);
    public final int result;

    public CompareChain(int result) {
        this.result = result;
    }

    /** A chain already decided by the comparison result, or still open when it is 0. */
    public static CompareChain withResult(int result) {
        return result == 0 ? START : new CompareChain(result < 0 ? -1 : 1);
    }

    /** false sorts before true. */
    public CompareChain compareFlags(boolean a, boolean b) {
        return result != 0 ? this : withResult(Boolean.compare(a, b));
    }

    public CompareChain compareInts(int a, int b) {
        return result != 0 ? this : withResult(Integer.compare(a, b));
    }

    public CompareChain compareUsing(Object a, Object b, Comparator comparator) {
        return result != 0 ? this : withResult(comparator.compare(a, b));
    }

    public int result() {
        return result;
    }
}
