// Stand-in for the library's SDK bridge base class, called here under the name n0.
package unnamed;

public abstract class n0 {
}
