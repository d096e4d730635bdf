// Stand-in for an unidentified library's no-argument callback, called here under the name NoArgCallback.
package unnamed;

public interface NoArgCallback {
    void invoke();
}
