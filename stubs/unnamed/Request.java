// Stand-in for an unidentified library's request, called here under the name Request: what a
// ListenerHost's or ActionHost's delegate is handed (DispatchRunnable2 kinds 8 and 9). Nothing reads into it.
package unnamed;

public class Request {
}
