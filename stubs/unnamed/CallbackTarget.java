// Stand-in for the receiver a CallbackRunnable delivers its payload to.
package unnamed;

public interface CallbackTarget {
    void deliver(CallbackPayload payload);
}
