// Stand-in for Kotlin's range helpers (kotlin.ranges.RangesKt: until, coerceIn), called here under the name RangeUtils.
package unnamed;

public final class RangeUtils {
    /** start until end: the range up to but not including end. */
    public static TextRange rangeFrom(int start, int end) {
        return end <= Integer.MIN_VALUE ? new TextRange(1, 0, 1) : new TextRange(start, end - 1, 1);
    }

    /** value coerced into min..max. */
    public static int rangeOf(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : value > max ? max : value;
    }
}
