// Stand-in for mobile_scanner's MobileScanner (the scanner state its frame analyzer reads), called here under the
// name MobileScanner.
package unnamed;

import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MobileScanner {
    /**
     * Detection speed.
     */
    public DetectionSpeed detectionSpeed = DetectionSpeed.NORMAL;
    /**
     * Sorted raw values of the last frame that had any.
     */
    public List lastScanned;
    /**
     * Scan window as fractions of the image (left, top, right, bottom); null scans everything.
     */
    public List scanWindow;
    public Callback callback;
    /**
     * The bound camera, or null.
     */
    public Camera camera;
    /**
     * Whether each frame's image is sent along with its barcodes.
     */
    public boolean returnImage;
    public MobileScannerErrorCallback errorCallback;

    /**
     * Receives a frame's barcodes with the image bytes (or null) and the image size.
     */
    public interface Callback {
        void onBarcodes(List barcodes, byte[] image, int width, int height);
    }

    /**
     * Ends a frame: closes the image, frees the analyzer and signals completion.
     */
    public static void endFrame(AtomicBoolean busy, AnalysisCompletion completion, ImageProxy image) {
        image.close();
        busy.set(false);
        completion.complete();
    }

    /**
     * Whether the barcode's box lies inside the scan window scaled to the image.
     */
    public static boolean isBarcodeInScanWindow(List scanWindow, Barcode barcode, ImageProxy image) {
        Rect box = barcode.getBoundingBox();
        if (box == null) {
            return false;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Rect window = new Rect(Math.round(((Number) scanWindow.get(0)).floatValue() * width),
                Math.round(((Number) scanWindow.get(1)).floatValue() * height),
                Math.round(((Number) scanWindow.get(2)).floatValue() * width),
                Math.round(((Number) scanWindow.get(3)).floatValue() * height));
        return window.contains(box);
    }
}
