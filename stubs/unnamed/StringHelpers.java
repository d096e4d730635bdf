// Stand-in for Kotlin's CharSequence.trim and isBlank (kotlin.text.StringsKt), called here under the names StringHelpers and FileNameUtil (strip).
package unnamed;

public final class StringHelpers {
    /**
     * Drops leading and trailing whitespace, as Character.isWhitespace sees it.
     */
    public static String trim(String text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }

    public static boolean isBlank(String text) {
        return trim(text).isEmpty();
    }
}
