// Stand-in for mobile_scanner's error callback, called here under the name ld1.
package unnamed;

public interface ld1 {
    void a(String message);
}
