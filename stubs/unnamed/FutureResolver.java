// Stand-in for androidx's CallbackToFutureAdapter.Resolver (androidx.concurrent.futures), called here under
// the name FutureResolver: given the completer, starts the work; returns a label for it.
package unnamed;

public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer) throws Exception;
}
