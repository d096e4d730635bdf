// Stand-in for an unidentified holder of a result callback, called here under the name CallbackHolder
// (DispatchRunnable2 kind 0 delivers either the results or the error to it).
package unnamed;

import java.util.List;

public class CallbackHolder {
    public interface Callback {
        void onResult(List results);

        void onError(Throwable error);
    }

    public final Callback callback;

    public CallbackHolder(Callback callback) {
        this.callback = callback;
    }
}
