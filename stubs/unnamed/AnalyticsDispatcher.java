// Stand-in for Media3's DefaultAnalyticsCollector, called here under the name AnalyticsDispatcher: it
// tells its listeners of player events and tracks the player's media period queue.
package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsDispatcher {
    /** Receives each event with the time it was raised at. */
    public interface Listener {
        void onEvent(long eventTimeMs, int eventId, int kind);
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();
    public PlayerHandle player;

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTimeMs, int eventId, EventInvoker event) {
        for (Listener listener : listeners) {
            event.invoke(listener, eventTimeMs, eventId);
        }
    }
}
