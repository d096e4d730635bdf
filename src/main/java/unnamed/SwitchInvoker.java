package unnamed;

import android.content.Context;

public final class SwitchInvoker implements Invoker {
    public final int variant;
    public final Context context;
    public final NotRetryable target;

    public SwitchInvoker(Context context, NotRetryable notRetryable, int variant) {
        this.variant = variant;
        this.context = context;
        this.target = notRetryable;
    }

    /**
     * Variant 0 calls InvokerActions.primary and every other value calls secondary. The first
     * argument is the stored RequestData and the second its saver (an ErrorReporter3), as
     * withOwnerLock passes them.
     */
    @Override
    public final Object invoke(Object state, Object save) {
        int variant = this.variant;
        NotRetryable notRetryable = this.target;
        Context context = this.context;
        ErrorReporter3 reporter = (ErrorReporter3) save;
        RequestData requestData = (RequestData) state;
        switch (variant) {
            case 0:
                return InvokerActions.primary(context, notRetryable, reporter, requestData);
            default:
                return InvokerActions.secondary(context, notRetryable, reporter, requestData);
        }
    }
}
