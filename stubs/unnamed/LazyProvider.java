// Stand-in for Kotlin's Lazy (kotlin.Lazy), called here under the name LazyProvider.
package unnamed;

public interface LazyProvider {
    Object getValue();

    /** Whether getValue has already produced the value. */
    boolean isInitialized();
}
