// Stand-in for the reply lambdas of the LiveKit plugin's audio calls, called here under the names
// ResultRunnable and ResultPost: kinds 2 (recording stopped), 3 (recording prewarmed) and 4 (prewarm
// failed, going on without it) each answer the pending call on the handler's thread.
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class ResultRunnable implements Runnable {
    public final MethodChannel.Result result;

    public ResultRunnable(MethodChannel.Result result, int kind) {
        this.result = result;
    }

    @Override
    public void run() {
        result.success(null);
    }
}
