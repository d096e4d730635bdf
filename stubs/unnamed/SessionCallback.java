// Stand-in for the release future of a CameraX preview surface (a ListenableFuture of the surface
// request's result), called here under the name SessionCallback.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class SessionCallback extends CompletableFuture<Object> {
}
