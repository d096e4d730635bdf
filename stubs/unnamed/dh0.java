// Stand-in for the library's SDK bridge for levels below 34, called here under the name dh0.
package unnamed;

public final class dh0 extends n0 {
}
