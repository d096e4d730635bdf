/*
 * Holds one constant, DEFAULT_FLAGS, set to zero in a static initializer, on top of ServiceBase.
 */
package unnamed;

public abstract class FlagDefaults extends ServiceBase {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
