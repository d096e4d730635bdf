// Stand-in for an unidentified library's tracker of active keys that refreshes its listener, called here under the name KeyTracker.
package unnamed;

import java.util.HashSet;
import java.util.function.LongConsumer;

public class KeyTracker {
    public boolean started;
    public final HashSet<String> activeKeys = new HashSet<>();
    /** Hears each refresh, with the position it was asked at; null when nobody listens. */
    public LongConsumer listener;

    public void refresh(long positionUs) {
        listener.accept(positionUs);
    }
}
