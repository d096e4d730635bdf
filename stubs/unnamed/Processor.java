// Stand-in for a plugin's main-thread delivery helper, called here under the name Processor (not
// ExclusiveAudioCapture.Processor): it hands a value read elsewhere to a Dart event sink or method result.
package unnamed;

public class Processor {
    public void dispatchEvent(Object value, EventSink sink) {
        sink.success(value);
    }

    public void dispatchResult(Object value, ResultSink sink) {
        sink.success(value);
    }
}
