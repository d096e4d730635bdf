// Stand-in for the library's load-event listener interface that CloseableRef implements, called here under
// the name LoadEventListener (load canceled, completed, error, and release).
package unnamed;

public interface LoadEventListener {
    void onLoadCanceled(LoadSource source, long id, LoadEvent event);

    void onLoadCompleted(LoadSource source, long id, LoadValue value);

    void onLoadError(LoadSource source, long id, LoadEvent event);

    void onReleased(ReleaseTarget target);
}
