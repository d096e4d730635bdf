// Stand-in for Media3's PlayerMessage, called here under the name QueuedMessage.
package unnamed;

public class QueuedMessage {
    /** The receiver of the message (PlayerMessage.Target). */
    public interface Target {
        void handleMessage(int type, Object payload) throws PlaybackFailure;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    public boolean processed;

    public QueuedMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markProcessed(boolean processed) {
        this.processed |= processed;
        notifyAll();
    }
}
