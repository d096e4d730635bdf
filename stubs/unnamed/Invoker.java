// Stand-in for Kotlin's Function2 (kotlin.jvm.functions.Function2), called here under the name Invoker.
package unnamed;

public interface Invoker {
    Object invoke(Object first, Object second);
}
