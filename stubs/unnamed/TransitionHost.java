// Stand-in for androidx.fragment's DefaultSpecialEffectsController transition info (its FragmentTransitionImpl and pop flag), called here under the name TransitionHost.
package unnamed;

public class TransitionHost {
    public FragmentTransitionImpl transitionImpl;
    /**
     * Whether the transaction is a back-stack pop.
     */
    public boolean pop;
}
