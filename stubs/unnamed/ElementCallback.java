// Stand-in for AndroidX core's SharedElementCallback, called here under the name ElementCallback.
package unnamed;

public abstract class ElementCallback {
}
