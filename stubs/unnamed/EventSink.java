// Stand-in for Flutter's EventChannel.EventSink, as a processor's event is delivered to it, called
// here under the name EventSink.
package unnamed;

public interface EventSink {
    void success(Object event);
}
