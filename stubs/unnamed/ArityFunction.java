// Stand-in for Kotlin's Lambda base class (kotlin.jvm.internal.Lambda), called here under the name ArityFunction.
package unnamed;

public abstract class ArityFunction {
    /**
     * Number of parameters the function takes.
     */
    public final int arity;

    public ArityFunction(int arity) {
        this.arity = arity;
    }
}
