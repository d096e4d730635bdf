// Stand-in for an argument type of LoadEventListener (a library internal), called here under the name LoadValue.
package unnamed;

public class LoadValue {
}
