// Stand-in for Kotlin's Function1 (kotlin.jvm.functions.Function1), called here under the names
// ErrorReporter3 and sp0.
package unnamed;

public interface ErrorReporter3 {
    Object invoke(Object value);
}
