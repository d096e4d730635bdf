// Stand-in for CameraX's ProcessCameraProvider.getInstance, called here under the name CameraProviders.
package unnamed;

import android.content.Context;

public final class CameraProviders {
    /**
     * The provider needs no start-up here, so the future is already complete.
     */
    public static PendingResult request(Context context) {
        PendingResult result = new PendingResult();
        result.complete(CameraProvider.companion);
        return result;
    }
}
