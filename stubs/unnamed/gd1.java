// Stand-in for mobile_scanner's coroutine that sends a frame's barcodes with the frame image, called here under the name gd1.
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class gd1 implements Runnable {
    public final vt1 completion;
    public final b32 image;
    public final jd1 scanner;
    public final List barcodes;
    public final AtomicBoolean busy;

    public gd1(vt1 completion, b32 image, jd1 scanner, List barcodes, AtomicBoolean busy, Object continuation) {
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
            scanner.c.d(barcodes, out.toByteArray(), bitmap.getWidth(), bitmap.getHeight());
        } finally {
            jd1.a(busy, completion, image);
        }
    }
}
