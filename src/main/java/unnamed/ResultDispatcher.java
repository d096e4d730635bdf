/*
 * Converts one callback result into the form its delegate expects, then returns the shared unit
 * result. Mode 0 passes an Integer through after a null check. Mode 1 turns a zoom state into a
 * linear zoom between 0 and 1, delivered as a double. Any other mode converts a list of barcodes
 * into a new list.
 */
package unnamed;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.List;

public final class ResultDispatcher implements ErrorReporter3 {
    public final int mode;
    public final ErrorReporter3 delegate;

    public ResultDispatcher(int mode, ErrorReporter3 onSuccess) {
        this.mode = mode;
        this.delegate = onSuccess;
    }

    @Override
    public final Object invoke(Object obj) {
        final int mode = this.mode;
        final UnitResult unit = UnitResult.INSTANCE;
        final ErrorReporter3 delegate = this.delegate;

        return switch (mode) {
            case 0 -> {
                // getClass throws on a null result, so the delegate never gets null.
                Integer num = (Integer) obj;
                num.getClass();
                delegate.invoke(num);
                yield unit;
            }
            case 1 -> {
                ZoomValue zoomState = (ZoomValue) obj;
                final float linearZoom;
                // A cached linear value is used as it is. Otherwise one is computed from the zoom
                // ratios.
                final Float boxed = zoomState.cachedValue;
                if (boxed != null) {
                    linearZoom = boxed;
                } else {
                    float ratio = zoomState.zoomRatio;
                    float minRatio = zoomState.minZoomRatio;
                    float maxRatio = zoomState.maxZoomRatio;
                    // Equal minimum and maximum ratios, or a zero ratio, give 0. Ratios within
                    // tolerance of an end snap to that end.
                    if (ZoomMath.nearlyZero(minRatio - maxRatio) || ZoomMath.nearlyZero(ratio)) {
                        linearZoom = 0.0f;
                    } else if (ZoomMath.nearlyZero(ratio - maxRatio)) {
                        linearZoom = 1.0f;
                    } else if (ZoomMath.nearlyZero(ratio - minRatio)) {
                        linearZoom = 0.0f;
                    } else {
                        float inverseMin = 1.0f / minRatio;
                        // Linear zoom is interpolated on inverse ratios: with min 1, max 4 and
                        // ratio 2 it is (1 - 0.5) / (1 - 0.25), about 0.667. Results outside 0 to
                        // 1 are clamped.
                        float value = (inverseMin - (1.0f / ratio)) / (inverseMin - (1.0f / maxRatio));
                        if (value < 0.0f) {
                            value = 0.0f;
                        } else if (value > 1.0f) {
                            value = 1.0f;
                        }
                        linearZoom = value;
                    }
                }
                delegate.invoke((double) linearZoom);
                yield unit;
            }
            default -> {
                Iterable iterable = (List) obj;
                iterable.getClass();
                // The result list is sized in advance from the input where its size can be found,
                // and keeps the input order.
                ArrayList results = new ArrayList<>(CollectionUtil.sizeOrDefault(iterable));
                for (Barcode barcode : (Iterable<Barcode>) iterable) {
                    barcode.getClass();
                    results.add(BarcodeConverter.convert(barcode));
                }
                delegate.invoke(results);
                yield unit;
            }
        };
    }
}
