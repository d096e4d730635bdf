// Stand-in for Kotlin's UNINITIALIZED_VALUE (kotlin.UNINITIALIZED_VALUE), called here under the name Sentinels.
package unnamed;

public final class Sentinels {
    public static final Object UNINITIALIZED = new Object();
}
