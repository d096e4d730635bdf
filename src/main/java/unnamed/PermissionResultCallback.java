/*
 * Adapts a permission-request result to one of two webrtc handlers, chosen by an int kind fixed at
 * construction. It forwards the stored permission list and the success and error callbacks,
 * together with the requested permissions and grant results.
 */
package unnamed;

import com.valsaza.webrtc.GetUserMediaImpl;
import com.valsaza.webrtc.MethodCallHandlerImpl;
import com.valsaza.webrtc.utils.Callback;
import com.valsaza.webrtc.utils.PermissionUtils;

import java.util.ArrayList;

public final class PermissionResultCallback implements PermissionUtils.Callback {
    public final Callback successCallback;
    public final Callback errorCallback;
    public final ArrayList permissions;
    public final int kind;

    public PermissionResultCallback(ArrayList permissions, Callback successCallback, Callback errorCallback, int kind) {
        this.kind = kind;
        this.permissions = permissions;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void invoke(String[] requestedPermissions, int[] grantResults) {
        // kind 0 routes to GetUserMediaImpl.b; any other value, including negatives, routes to
        // MethodCallHandlerImpl.d.
        switch (this.kind) {
            case 0:
                GetUserMediaImpl.b(this.permissions, this.successCallback, this.errorCallback, requestedPermissions, grantResults);
                break;
            default:
                MethodCallHandlerImpl.d(this.permissions, this.successCallback, this.errorCallback, requestedPermissions, grantResults);
                break;
        }
    }
}
