// Stand-in for mobile_scanner's DetectionSpeed, called here under the name q80.
package unnamed;

public enum q80 {
    NO_DUPLICATES, NORMAL
}
