// Stand-in for Kotlin's String.toIntOrNull and toLongOrNull (kotlin.text.StringsKt), called here under the name NumberParser.
package unnamed;

public final class NumberParser {
    /** The decimal value, or null when the text is not a number or does not fit. */
    public static Integer toIntOrNull(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Long toLongOrNull(String text) {
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
