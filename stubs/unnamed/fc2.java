// Stand-in for an unidentified library's no-argument callback, called here under the name fc2 (its one
// method is c).
package unnamed;

public interface fc2 {
    void c();
}
