// Stand-in for the pause command of an unidentified byte-stream pump, called here under the name PauseCommand.
package unnamed;

public final class PauseCommand extends WorkerCommand {
    public static final PauseCommand INSTANCE = new PauseCommand();

    private PauseCommand() {
    }
}
