// Stand-in for the listener-event lambdas of Media3's DefaultAnalyticsCollector (ListenerSet.Event),
// called here under the name EventInvoker.
package unnamed;

public final class EventInvoker {
    /** Which listener callback the event is. */
    public final int kind;

    public EventInvoker(int kind) {
        this.kind = kind;
    }

    public void invoke(AnalyticsDispatcher.Listener listener, long eventTimeMs, int eventId) {
        listener.onEvent(eventTimeMs, eventId, kind);
    }
}
