// Stand-in for an argument type of the av1 listener (a library internal), called here under the name a4.
package unnamed;

public class a4 {
}
