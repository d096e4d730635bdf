// Stand-in for connectivity_plus's Connectivity helper (dev.fluttercommunity.plus.connectivity), called
// here under the name SharedHelper: target is the ConnectivityManager it reads.
package unnamed;

import android.net.NetworkCapabilities;
import java.util.ArrayList;
import java.util.List;

public final class SharedHelper {
    public final Object target;

    public SharedHelper(Object target) {
        this.target = target;
    }

    /** The connection types of the capabilities, e.g. ["wifi", "vpn"]; ["none"] without internet. */
    public static List describeCapabilities(NetworkCapabilities caps) {
        List types = new ArrayList();
        if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            types.add("none");
            return types;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            types.add("wifi");
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            types.add("ethernet");
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            types.add("vpn");
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            types.add("mobile");
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            types.add("bluetooth");
        }
        if (types.isEmpty()) {
            types.add("other");
        }
        return types;
    }
}
