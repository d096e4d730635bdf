// Stand-in for mobile_scanner's coroutine that sends a frame's barcodes with the frame image, called here under the
// name BarcodeImageSender.
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BarcodeImageSender implements Runnable {
    public final AnalysisCompletion completion;
    public final ImageProxy image;
    public final MobileScanner scanner;
    public final List barcodes;
    public final AtomicBoolean busy;

    public BarcodeImageSender(AnalysisCompletion completion, ImageProxy image, MobileScanner scanner, List barcodes, AtomicBoolean busy, Object continuation) {
        this.completion = completion;
        this.image = image;
        this.scanner = scanner;
        this.barcodes = barcodes;
        this.busy = busy;
    }

    /**
     * Sends the barcodes with the frame as PNG, then ends the frame even if sending throws.
     */
    @Override
    public void run() {
        try {
            Bitmap bitmap = image.toBitmap();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            scanner.callback.onBarcodes(barcodes, out.toByteArray(), bitmap.getWidth(), bitmap.getHeight());
        } finally {
            MobileScanner.endFrame(busy, completion, image);
        }
    }
}
