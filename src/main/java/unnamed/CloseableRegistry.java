/*
 * Abstract Closeable base exposing one static, shared, untyped HashMap named registry.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;

public abstract class CloseableRegistry implements Closeable {
    public static final HashMap registry = new HashMap();
}
