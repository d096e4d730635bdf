/*
 * Runs one fragment transition step chosen by kind. Kind 0 applies the fragment's effect to its
 * view within the container, but only while the info is still pending. Kind 1 completes the info,
 * and any other kind removes it from both the pending and running sets.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public final class TransitionRunnable implements Runnable {
    public final TransitionOperations operations;
    public final int kind;
    public final FragmentInfo info;

    public TransitionRunnable(TransitionOperations transitionOperations, FragmentInfo fragmentInfo, int i) {
        this.kind = i;
        this.operations = transitionOperations;
        this.info = fragmentInfo;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            TransitionOperations transitionOperations = this.operations;
            FragmentInfo fragmentInfo = this.info;
            // The effect is skipped if the info left pending before this ran; the fragment's view
            // must be non-null.
            if (transitionOperations.pending.contains(fragmentInfo)) {
                TransitionEffect effect = fragmentInfo.effect;
                View view = fragmentInfo.fragment.mView;
                Objects.requireNonNull(view);
                effect.apply(view, transitionOperations.container);
            }
        } else if (i == 1) {
            this.operations.complete(this.info);
        } else {
            this.operations.pending.remove(this.info);
            this.operations.running.remove(this.info);
        }
    }
}
