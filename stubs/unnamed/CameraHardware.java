// Stand-in for the device's camera hardware: a back lens (1) and a front lens (0), each taking a plain generated JPEG.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CameraHardware {
    /**
     * Lens facings present on the device.
     */
    public static final Set<Integer> lenses = new CopyOnWriteArraySet<>(Arrays.asList(1, 0));

    /**
     * A 64x48 picture, grey from the back lens and blue from the front one.
     */
    public static byte[] takePicture(int facing) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(facing == 0 ? Color.BLUE : Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
