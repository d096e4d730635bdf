// Stand-in for Kotlin's IntProgression (kotlin.ranges.IntProgression), called here under the name IndexProgression.
package unnamed;

import java.util.Iterator;

public class IndexProgression implements Iterable {
    public final int first;
    /** The last element actually reached from first by step. */
    public final int last;
    public final int step;

    public IndexProgression(int first, int last, int step) {
        this.first = first;
        this.step = step;
        // A step of 0 is not refused, unlike Kotlin, which throws IllegalArgumentException: here
        // it is kept when first <= last, and otherwise Math.floorMod throws ArithmeticException.
        if (step > 0 ? first >= last : first <= last) {
            this.last = last;
        } else {
            int mod = Math.floorMod(last - first, step);
            this.last = step > 0 ? last - mod : last + Math.floorMod(first - last, -step);
        }
    }

    public Iterator iterator() {
        return new IntIterator(first, last, step);
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    public boolean equals(Object o) {
        return o instanceof IndexProgression && (isEmpty() && ((IndexProgression) o).isEmpty()
                || first == ((IndexProgression) o).first && last == ((IndexProgression) o).last && step == ((IndexProgression) o).step);
    }

    public int hashCode() {
        return isEmpty() ? -1 : 31 * (31 * first + last) + step;
    }

    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
