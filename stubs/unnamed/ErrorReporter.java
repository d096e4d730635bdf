// Stand-in for the error-posting lambda of flutter-webrtc's AnyThreadResult, called here under the name
// ErrorReporter.
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public class ErrorReporter {
    public final MethodChannel.Result result;

    public ErrorReporter(MethodChannel.Result result) {
        this.result = result;
    }
}
