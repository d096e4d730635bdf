// Stand-in for mobile_scanner's barcode-to-map conversion (Barcode.data), called here under the names BarcodeConverter and wd1.c.
package unnamed;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.Map;

public final class BarcodeConverter {
    public static Map convert(Barcode barcode) {
        return MapHelpers.mapOf(new NamedPayload("rawValue", barcode.getRawValue()), new NamedPayload("format", barcode.getFormat()));
    }
}
