// Stand-in for a holder of one compiled regular expression, called here under the name PatternHolder.
package unnamed;

import java.util.regex.Pattern;

public class PatternHolder {
    public final Pattern pattern;

    public PatternHolder(Pattern pattern) {
        this.pattern = pattern;
    }
}
