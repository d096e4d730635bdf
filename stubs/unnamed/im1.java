// Stand-in for the library's SDK bridge for level 34 and up, called here under the name im1.
package unnamed;

public final class im1 extends n0 {
}
