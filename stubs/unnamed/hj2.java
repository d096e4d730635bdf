// Stand-in for the triangle a BoundsProvider animates toward, called here under the name hj2.
package unnamed;

public interface hj2 {
}
