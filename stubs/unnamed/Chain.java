// Stand-in for OkHttp's Interceptor.Chain (okhttp3.Interceptor.Chain), called here under the name Chain.
package unnamed;

public interface Chain {
}
