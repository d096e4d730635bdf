// Stand-in for mobile_scanner's MobileScannerPermissionsListener, called here under the name PermissionResultListener.
package unnamed;

import io.flutter.plugin.common.PluginRegistry;

public interface PermissionResultListener extends PluginRegistry.RequestPermissionsResultListener {
}
