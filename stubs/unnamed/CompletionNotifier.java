// Stand-in for a one-method "done" callback, called here under the name CompletionNotifier.
package unnamed;

public interface CompletionNotifier {
    void notifyDone();
}
