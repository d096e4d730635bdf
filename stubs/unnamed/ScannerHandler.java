// Stand-in for mobile_scanner's MobileScannerHandler, called here under the name ScannerHandler.
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class ScannerHandler {
    /** The Dart call waiting for the next scan result or error; answered once, then cleared. */
    public MethodChannel.Result pendingResult;
}
