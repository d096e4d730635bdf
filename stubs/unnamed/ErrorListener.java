// Stand-in for the listener an unidentified error relay registers on its sources, called here under the
// name ErrorListener.
package unnamed;

public class ErrorListener {
    public final ErrorState state;

    public ErrorListener(ErrorState state) {
        this.state = state;
    }
}
