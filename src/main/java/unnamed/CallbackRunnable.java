/*
 * Runs a stored delivery later by handing the stored payload to the stored target's deliver
 * method, so the call can be posted to a handler or executor.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final CallbackPayload argument;

    public final CallbackTarget owner;
    public final int mode;

    public CallbackRunnable(CallbackTarget owner, CallbackPayload argument, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = mode;
        CallbackPayload payload = argument;
        CallbackTarget callbackTarget = owner;
        // Both branches call deliver with the same payload, so any mode value gives the same
        // result.
        switch (i) {
            case 0:
                callbackTarget.deliver(payload);
                return;
            default:
                callbackTarget.deliver(payload);
                return;
        }
    }
}
