// Stand-in for androidx.lifecycle's LifecycleOwner as the renamed lifecycle classes pass it, called here under the name LifecycleHost.
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleHost extends LifecycleOwner {
}
