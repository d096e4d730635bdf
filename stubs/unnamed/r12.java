// Stand-in for Kotlin's CoroutineContext.Element (kotlin.coroutines), called here under the name r12.
package unnamed;

public interface r12 {
}
