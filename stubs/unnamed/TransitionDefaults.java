// Stand-in for the static state of AndroidX core's ViewCompat that is read before setting an insets listener, called here under the name TransitionDefaults.
package unnamed;

public final class TransitionDefaults {
    public static int mode;
}
