// Stand-in for an argument type of LoadEventListener (a library internal), called here under the name LoadSource.
package unnamed;

public class LoadSource {
}
