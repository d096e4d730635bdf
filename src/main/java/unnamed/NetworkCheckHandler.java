package unnamed;

import android.net.ConnectivityManager;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Answers the "check" method call with the active network's capabilities. Any other method name is
 * reported as not implemented.
 */
public final class NetworkCheckHandler implements MethodChannel.MethodCallHandler 
{
  public final SharedHelper manager;

  public NetworkCheckHandler(SharedHelper manager) {
    this.manager = manager;
  }

  @Override
  public final void onMethodCall(MethodCall call, MethodChannel.Result result) 
  {
    if("check".equals(call.method))
    {
      // manager.target must hold a ConnectivityManager, or this cast throws ClassCastException.
      ConnectivityManager cm = (ConnectivityManager) this.manager.target;
      result.success(SharedHelper.describeCapabilities(cm.getNetworkCapabilities(cm.getActiveNetwork())));
    } 
    else
      result.notImplemented();
  }
}
