// Stand-in for the fail command of an unidentified byte-stream pump, called here under the name
// FailCommand.
package unnamed;

public final class FailCommand extends WorkerCommand {
    public final Throwable error;

    public FailCommand(Throwable error) {
        this.error = error;
    }
}
