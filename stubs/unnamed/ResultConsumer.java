// Stand-in for an unidentified library's result listener (read from an AtomicReference by DispatchTask kind 20).
package unnamed;

public interface ResultConsumer {
    void accept(ResultEvent event);
}
