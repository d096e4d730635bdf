// Stand-in for a lifecycle-aware component that starts on its owner's first ON_START, called here under the name ObjectBase.
package unnamed;

public abstract class ObjectBase {
    public abstract void dispatchStart();
}
