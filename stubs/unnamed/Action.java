// Stand-in for Kotlin's Function0 (kotlin.jvm.functions.Function0), called here under the names Action and b2.
package unnamed;

public interface Action {
    Object invoke();
}
