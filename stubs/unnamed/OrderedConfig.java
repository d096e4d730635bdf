// Stand-in for a library's ordering of categories (SwitchComparator kind 2), called here under the name OrderedConfig.
package unnamed;

import java.util.List;

public class OrderedConfig {
    /**
     * Categories, most preferred first.
     */
    public final List order;

    public OrderedConfig(List order) {
        this.order = order;
    }
}
