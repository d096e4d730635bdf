// Stand-in for an unidentified library's finished request (handed to a ResultConsumer by DispatchTask kind 20).
package unnamed;

public class CompletedRequest {
}
