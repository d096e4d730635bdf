// Stand-in for mobile_scanner's start failure (dev.steenbakker.mobile_scanner), called here under the name NoCameraException: no camera is available.
package unnamed;

public final class NoCameraException extends Exception {
}
