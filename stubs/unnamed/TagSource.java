// Stand-in for an unidentified library's source of tags, called here under the name TagSource.
package unnamed;

import java.util.LinkedHashSet;

public class TagSource {
    public final LinkedHashSet<String> tags = new LinkedHashSet<>();
}
