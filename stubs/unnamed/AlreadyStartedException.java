// Stand-in for mobile_scanner's start failure (dev.steenbakker.mobile_scanner), called here under the name AlreadyStartedException: the scanner was already started.
package unnamed;

public final class AlreadyStartedException extends Exception {
}
