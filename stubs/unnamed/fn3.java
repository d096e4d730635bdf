// Stand-in for Play services' TaskUtil.setResultOrApiException (com.google.android.gms.common.api.internal),
// called here under the name fn3.
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class fn3 {
    /** A successful status completes the task with the result; any other fails it with an ApiException. */
    public static void a(Status status, Object result, gd2 task) {
        if (status.isSuccess()) {
            task.trySetResult(result);
        } else {
            task.trySetException(new ApiException(status));
        }
    }
}
