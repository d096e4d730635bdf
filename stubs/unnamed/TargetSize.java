// Stand-in for CameraX's ResolutionStrategy, called here under the name TargetSize.
package unnamed;

import android.util.Size;

public final class TargetSize {
    public TargetSize(int fallbackRule, Size boundSize) {
    }
}
