// Stand-in for mobile_scanner's error callback, called here under the name MobileScannerErrorCallback.
package unnamed;

public interface MobileScannerErrorCallback {
    void onError(String message);
}
