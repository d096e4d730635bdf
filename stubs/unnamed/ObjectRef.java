// Stand-in for the mutable holder a Media3 HLS source keeps its current steering tracker or playlist tracker in, called here under the name ObjectRef.
package unnamed;

public final class ObjectRef {
    public Object value;
}
