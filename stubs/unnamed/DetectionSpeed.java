// Stand-in for mobile_scanner's DetectionSpeed, called here under the name DetectionSpeed.
package unnamed;

public enum DetectionSpeed {
    NO_DUPLICATES, NORMAL
}
