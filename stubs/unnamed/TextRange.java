// Stand-in for Kotlin's IntRange (kotlin.ranges.IntRange), called here under the name TextRange.
package unnamed;

public class TextRange extends IndexProgression {
    public TextRange(int first, int last, int step) {
        super(first, last, step);
    }

    public String toString() {
        return first + ".." + last;
    }
}
