// Stand-in for emoji2's EmojiCompatInitializer background loader callback, called here under the name
// FontLoadCallback: passes the result on, then shuts the loading executor down.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class FontLoadCallback implements LoadCallback {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public FontLoadCallback(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(EmojiMetadata metadata) {
        try {
            callback.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
