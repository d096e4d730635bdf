// Stand-in for a transform whose result is Void, called here under the name VoidTransform.
package unnamed;

public interface VoidTransform {
    Object applyVoid(Object value);
}
