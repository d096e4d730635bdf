// Stand-in for the payload a CallbackRunnable delivers (a library internal known only by this use).
package unnamed;

public interface CallbackPayload {
}
