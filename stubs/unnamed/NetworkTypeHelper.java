// Stand-in for Media3's NetworkTypeObserver.Api31 (4G or 5G-NSA from the telephony display info), called here under the name NetworkTypeHelper.
package unnamed;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

public final class NetworkTypeHelper {
    /** Reports 10 (5G non-standalone) when the display info says so, otherwise 5 (4G). */
    public static void updateFromTelephony(Context context, NetworkTypeObserver observer) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            DisplayListener listener = new DisplayListener(observer);
            telephony.registerTelephonyCallback(context.getMainExecutor(), listener);
            // The callback fires once on registration, which is all that is needed.
            telephony.unregisterTelephonyCallback(listener);
        } catch (RuntimeException e) {
            observer.updateNetworkType(5);
        }
    }

    static final class DisplayListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
        final NetworkTypeObserver observer;

        DisplayListener(NetworkTypeObserver observer) {
            this.observer = observer;
        }

        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
            int override = info.getOverrideNetworkType();
            observer.updateNetworkType(override == 3 || override == 4 || override == 5 ? 10 : 5);
        }
    }
}
