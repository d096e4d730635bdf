// Stand-in for Kotlin's String.startsWith (kotlin.text.StringsKt), called here under the names StringOps and aa2.e.
package unnamed;

public final class StringOps {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
