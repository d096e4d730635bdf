// Stand-in for Guava's Joiner (com.google.common.base.Joiner), called here under the name LineJoiner.
package unnamed;

import java.util.List;

public final class LineJoiner {
    public final String separator;

    /** The second argument is not used. */
    public LineJoiner(String separator, int unused) {
        this.separator = separator;
    }

    public String join(List parts) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            text.append(i == 0 ? "" : separator).append(parts.get(i));
        }
        return text.toString();
    }
}
