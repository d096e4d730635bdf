// Stand-in for the command type of an unidentified byte-stream pump, called here under the name
// WorkerCommand.
package unnamed;

public abstract class WorkerCommand {
}
