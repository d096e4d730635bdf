// Stand-in for the resume command of an unidentified byte-stream pump, called here under the name ResumeCommand.
package unnamed;

public final class ResumeCommand extends WorkerCommand {
    public static final ResumeCommand INSTANCE = new ResumeCommand();

    private ResumeCommand() {
    }
}
