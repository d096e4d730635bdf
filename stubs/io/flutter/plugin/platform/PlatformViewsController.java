// Stand-in for the Flutter engine's PlatformViewsController (io.flutter.plugin.platform): only the posted
// cleanup that drops the overlay layers.
package io.flutter.plugin.platform;

import java.util.ArrayList;
import java.util.List;

public final class PlatformViewsController {
    public final List<Object> overlayLayers = new ArrayList<>();

    public static void b(PlatformViewsController controller) {
        controller.overlayLayers.clear();
    }
}
