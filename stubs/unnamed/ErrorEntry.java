// Stand-in for the waiting entry of an unidentified error relay, called here under the name ErrorEntry:
// it waits for an error from its source.
package unnamed;

import java.util.function.Consumer;

public class ErrorEntry {
    public final ErrorSource source;
    public final Consumer<Throwable> handler;

    public ErrorEntry(ErrorSource source, Consumer<Throwable> handler) {
        this.source = source;
        this.handler = handler;
    }
}
