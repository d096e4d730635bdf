// Stand-in for androidx.fragment's SpecialEffectsController (its container and operation lists), called here under the name TransitionOperations.
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TransitionOperations {
    public final ViewGroup container;
    public final List pending = new ArrayList();
    public final List running = new ArrayList();

    public TransitionOperations(ViewGroup container) {
        this.container = container;
    }

    /**
     * Marks the operation complete and drops it from both lists.
     */
    public void complete(FragmentInfo info) {
        info.complete = true;
        pending.remove(info);
        running.remove(info);
    }
}
