// Stand-in for the reply side a processor answers a call on (a Flutter result), called here under the
// name ResultSink.
package unnamed;

public interface ResultSink {
    void success(Object result);
}
