// Stand-in for mobile_scanner's start failure (dev.steenbakker.mobile_scanner), called here under the name CameraOpenException: the camera could not be opened.
package unnamed;

public final class CameraOpenException extends Exception {
}
