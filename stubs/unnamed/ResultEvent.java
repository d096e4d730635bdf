// Stand-in for an unidentified library's result event: the request that finished.
package unnamed;

public final class ResultEvent {
    public final CompletedRequest request;

    public ResultEvent(CompletedRequest request) {
        this.request = request;
    }
}
