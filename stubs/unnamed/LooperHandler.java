// Stand-in for Media3's SystemHandlerWrapper (a HandlerWrapper over android.os.Handler), called here
// under the name LooperHandler.
package unnamed;

import android.os.Handler;

public final class LooperHandler {
    public final Handler handler;

    public LooperHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public static PooledMessage obtainPooledMessage() {
        return new PooledMessage();
    }
}
