package unnamed;

import io.flutter.plugin.common.MethodChannel;

/**
 * A method call waiting for its answer; complete() answers it once and ignores later calls.
 */
public final class PendingReply {
    public MethodChannel.Result result;

    public PendingReply(MethodChannel.Result result) {
        this.result = result;
    }

    public final void complete(Boolean value) {
        MethodChannel.Result result = this.result;
        this.result = null;
        if (result != null) {
            result.success(value);
        }
    }
}
