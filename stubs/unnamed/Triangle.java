// Stand-in for the triangle a BoundsProvider animates toward, called here under the name Triangle.
package unnamed;

public interface Triangle {
}
