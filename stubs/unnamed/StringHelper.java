// Stand-in for Kotlin's string-builder helper (a StringBuilder started from a prefix, an int and a suffix),
// called here under the name StringHelper.
package unnamed;

public final class StringHelper {
    /** prefix + value + suffix, open for more appends. */
    public static StringBuilder builderOf(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** Appends the value and the closing char, and returns the text. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
