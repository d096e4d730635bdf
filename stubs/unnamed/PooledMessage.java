// Stand-in for Media3's SystemHandlerWrapper.SystemMessage, called here under the name PooledMessage.
package unnamed;

import android.os.Message;

public final class PooledMessage {
    public Message message;

    /** Drops the wrapped message once it has been sent. */
    public void recycle() {
        message = null;
    }
}
