// Stand-in for an argument type of the av1 listener (a library internal), called here under the name bv1.
package unnamed;

public class bv1 {
}
