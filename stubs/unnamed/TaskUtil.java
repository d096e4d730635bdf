// Stand-in for Play services' TaskUtil.setResultOrApiException (com.google.android.gms.common.api.internal).
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class TaskUtil {
    /** A successful status completes the task with the result; any other fails it with an ApiException. */
    public static void setResultOrApiException(Status status, Object result, TaskCompletionSource task) {
        if (status.isSuccess()) {
            task.trySetResult(result);
        } else {
            task.trySetException(new ApiException(status));
        }
    }
}
