// Stand-in for OkHttp's Response (okhttp3.Response), called here under the name Response.
package unnamed;

public class Response {
}
