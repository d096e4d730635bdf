// Stand-in for a one-argument function with no result (Void), called here under the name VoidFunction.
package unnamed;

public interface VoidFunction {
    Object call(Object value);
}
