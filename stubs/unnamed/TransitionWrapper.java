// Stand-in for androidx.fragment's DefaultSpecialEffectsController animation info, called here under the
// name TransitionWrapper: effect.operation is the fragment operation whose effect it completes.
package unnamed;

public class TransitionWrapper {
    public final Effect effect;

    public TransitionWrapper(Object operation) {
        this.effect = new Effect(operation);
    }

    /** The special-effects info (SpecialEffectsInfo) of one operation. */
    public static final class Effect {
        public final Object operation;

        public Effect(Object operation) {
            this.operation = operation;
        }
    }
}
