// Stand-in for an unidentified library's result event: the request that finished.
package unnamed;

public final class ResultEvent {
    public ResultEvent(CompletedRequest request) {
    }
}
