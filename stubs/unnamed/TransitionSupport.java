// Stand-in for androidx.fragment's FragmentTransition (its PLATFORM_IMPL), called here under the name
// TransitionSupport. No framework-transition implementation is bundled in this tree, so none is set.
package unnamed;

public final class TransitionSupport {
    public static final FragmentTransitionImpl PLATFORM = null;
}
