// Stand-in for the enclosing-object reference a library's listener keeps (the outer "this" of an inner class), called here under the name OuterRef.
package unnamed;

public class OuterRef {
    public final Object target;

    public OuterRef(Object target) {
        this.target = target;
    }
}
