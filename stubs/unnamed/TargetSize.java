// Stand-in for CameraX's ResolutionStrategy, called here under the name TargetSize.
package unnamed;

import android.util.Size;

public final class TargetSize {
    /**
     * How to choose when boundSize is not available, e.g. 3: closest lower, then higher.
     */
    public final int fallbackRule;
    public final Size boundSize;

    public TargetSize(int fallbackRule, Size boundSize) {
        this.fallbackRule = fallbackRule;
        this.boundSize = boundSize;
    }
}
