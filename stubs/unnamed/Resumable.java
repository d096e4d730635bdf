// Stand-in for Kotlin's Continuation (kotlin.coroutines.Continuation), called here under the name Resumable.
package unnamed;

public interface Resumable {
}
