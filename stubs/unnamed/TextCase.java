// Stand-in for Media3's Util.toUpperInvariant, called here under the name TextCase.
package unnamed;

import java.util.Locale;

public final class TextCase {
    public static String upper(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }
}
