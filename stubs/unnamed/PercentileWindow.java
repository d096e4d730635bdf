// Stand-in for Media3's SlidingPercentile (the bandwidth meter's sample window), called here under the
// name PercentileWindow.
package unnamed;

import java.util.ArrayList;

public class PercentileWindow {
    public final ArrayList samples = new ArrayList();
    /** -1 while unsorted. */
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;
}
