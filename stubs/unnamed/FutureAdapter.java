// Stand-in for androidx's CallbackToFutureAdapter (androidx.concurrent.futures), called here under the name
// FutureAdapter.
package unnamed;

public final class FutureAdapter {
    /** A future the resolver completes; a resolver that throws fails it. */
    public static AsyncResult getFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer;
    }
}
