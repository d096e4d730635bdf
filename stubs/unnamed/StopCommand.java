// Stand-in for the stop command of an unidentified byte-stream pump, called here under the name
// StopCommand.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class StopCommand extends WorkerCommand {
    public final int status;
    public final CompletableFuture<Integer> completion;

    public StopCommand(int status, CompletableFuture<Integer> completion) {
        this.status = status;
        this.completion = completion;
    }
}
