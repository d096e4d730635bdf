// Stand-in for the class whose suspend function an OwnerContinuation re-enters through step.
package unnamed;

public interface Owner {
    Object step(Object a, int b, Object c, ContinuationBase continuation);
}
