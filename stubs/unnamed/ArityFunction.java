// Stand-in for Kotlin's Lambda base class (kotlin.jvm.internal.Lambda), called here under the name ArityFunction.
package unnamed;

public abstract class ArityFunction {
    public ArityFunction(int arity) {
    }
}
