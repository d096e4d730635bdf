// Stand-in for Kotlin's CoroutineContext (kotlin.coroutines), called here under the name ExecutionContext.
package unnamed;

public interface ExecutionContext {
}
