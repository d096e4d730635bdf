// Stand-in for an argument type of LoadEventListener (a library internal), called here under the name ReleaseTarget.
package unnamed;

public class ReleaseTarget {
}
