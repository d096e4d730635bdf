// Stand-in for Kotlin's NoSuchElementException throws (kotlin.collections), called here under the
// names Unreachable and ProbeOptions.noSuchElement.
package unnamed;

import java.util.NoSuchElementException;

public final class Unreachable {
    public static void fail() {
        throw new NoSuchElementException();
    }

    public static void failEmpty() {
        throw new NoSuchElementException("List is empty.");
    }
}
