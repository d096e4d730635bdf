// Stand-in for Kotlin's Ref.ObjectRef (a captured mutable variable), called here under the name
// Reference.
package unnamed;

public final class Reference {
    public Object element;
}
