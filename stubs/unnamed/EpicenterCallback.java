// Stand-in for a transition's epicenter callback as androidx.fragment passes it, called here under the name EpicenterCallback.
package unnamed;

public abstract class EpicenterCallback {
}
