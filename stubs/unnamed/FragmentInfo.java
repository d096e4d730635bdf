// Stand-in for androidx.fragment's SpecialEffectsController.Operation, called here under the name FragmentInfo.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FragmentInfo {
    public final FragmentRef fragment;
    /**
     * The state the fragment's view ends in.
     */
    public final TransitionEffect effect;
    /**
     * Effects still running for this operation.
     */
    public final List effects = new ArrayList();
    public boolean complete;

    public FragmentInfo(FragmentRef fragment, TransitionEffect effect) {
        this.fragment = fragment;
        this.effect = effect;
    }

    /**
     * One effect finished; the operation completes with its last one.
     */
    public void completeEffect(TransitionWrapper effectInfo) {
        effects.remove(effectInfo);
        if (effects.isEmpty()) {
            complete = true;
        }
    }
}
