// Stand-in for an argument type of LoadEventListener (a library internal), called here under the name LoadEvent.
package unnamed;

public class LoadEvent {
}
