// Stand-in for kotlinx.coroutines' DispatchedContinuation, whose own toString is its debug form, called here
// under the name Printable.
package unnamed;

public interface Printable {
}
