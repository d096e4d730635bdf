// Stand-in for a category value that items are ranked by (RequestParams, SwitchComparator).
package unnamed;

public interface Category {
}
