// Stand-in for the unidentified helper that reads a captured variable when a posted task runs, called
// here under the name ArrayUtil.
package unnamed;

public final class ArrayUtil {
    public static Object resolve(Reference reference) {
        return reference.element;
    }
}
