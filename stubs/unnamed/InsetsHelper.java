// Stand-in for AndroidX core's ViewCompat.setOnApplyWindowInsetsListener, called here under the name InsetsHelper.
package unnamed;

import android.view.View;

public final class InsetsHelper {
    public static void setListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
