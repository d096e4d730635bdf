/*
 * Checks the answers NetworkCheckHandler gives on its method channel for a shadowed active
 * network. result appends each reply to answers: success values as they are, errors by their code,
 * and notImplemented as that string, so answers holds the replies in call order. With Wi-Fi
 * transport and internet capability set, "check" answers a list containing "wifi", while the
 * unhandled "wifiName" is reported as not implemented.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NetworkCheckHandlerTest {
    final List<Object> answers = new ArrayList<>();
    final MethodChannel.Result result = new MethodChannel.Result() {
        public void success(Object value) { answers.add(value); }
        public void error(String code, String message, Object details) { answers.add(code); }
        public void notImplemented() { answers.add("notImplemented"); }
    };

    @Test public void checkReportsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are attached to whichever network the manager reports as active, which
        // is the one the helper is given through the manager.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        NetworkCheckHandler handler = new NetworkCheckHandler(new SharedHelper(manager));
        handler.onMethodCall(new MethodCall("check", null), result);
        handler.onMethodCall(new MethodCall("wifiName", null), result);
        assertEquals(Arrays.asList(Arrays.asList("wifi"), "notImplemented"), answers);
    }
}
