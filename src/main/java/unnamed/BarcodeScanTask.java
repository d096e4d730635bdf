package unnamed;

import android.content.Context;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * The constructor used fixes the mode. Mode 0 posts a notification for a JSON event. Mode 1
 * filters one frame of barcode results and forwards them.
 */
public final class BarcodeScanTask implements ErrorReporter3 {
   public final int mode;
   public final Object primary;
   public final Object secondary;
   public final Object image;
   public final Object flag;
   public final Serializable extra;

   public BarcodeScanTask(String primary, Context image, JSONObject flag, Long extra, String secondary) {
      this.mode = 0;
      this.primary = primary;
      this.image = image;
      this.flag = flag;
      this.extra = extra;
      this.secondary = secondary;
   }

   public BarcodeScanTask(jd1 primary, b32 secondary, InputImage image, AtomicBoolean flag, vt1 extra) {
      this.mode = 1;
      this.primary = primary;
      this.secondary = secondary;
      this.image = image;
      this.flag = flag;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         switch(this.mode) {
            case 0: {
               String closedKey = (String)this.primary;
               Context context = (Context)this.image;
               JSONObject event = (JSONObject)this.flag;
               Long callExpiresMs = (Long)this.extra;
               String callKey = (String)this.secondary;
               long timestamp = (Long)value;
               // With a closed key, only the room notification is sent, and the timestamp, expiry
               // and call key are unused. A missing "room_id" throws and is rethrown unchanged.
               if (closedKey != null) {
                  MatrixNotifier.cancelCallNotification(context, event.getString("room_id"), closedKey);
               } else {
                  MatrixNotifier.showIncomingNotification(context, event, timestamp, callExpiresMs, callKey);
               }

               return UnitResult.INSTANCE;
            }
            default: {
               jd1 scanner = (jd1)this.primary;
               b32 callback = (b32)this.secondary;
               InputImage inputImage = (InputImage)this.image;
               AtomicBoolean busy = (AtomicBoolean)this.flag;
               vt1 completion = (vt1)this.extra;
               List barcodes = (List)value;
               try {
                  if (scanner.s == q80.NO_DUPLICATES) {
                     // Skip frames that report the same set of raw values as the previous one.
                     ArrayList rawValues = new ArrayList();
                     Iterator iterator = barcodes.iterator();

                     while (iterator.hasNext()) {
                        String rawValue = ((Barcode)iterator.next()).getRawValue();
                        if (rawValue != null) {
                           rawValues.add(rawValue);
                        }
                     }

                     // An empty frame never replaces the stored list. Values seen before a blank
                     // frame therefore still count as duplicates after it.
                     List sortedValues = kotlin.collections.CollectionsKt.sorted(rawValues);
                     if (sortedValues.equals(scanner.m)) {
                        jd1.a(busy, completion, callback);
                        return UnitResult.INSTANCE;
                     }

                     if (!sortedValues.isEmpty()) {
                        scanner.m = sortedValues;
                     }
                  }

                  ArrayList results = new ArrayList();
                  for (Barcode barcode : (List<Barcode>) barcodes) {
                     List scanWindow = scanner.q;
                     // Without a scan window, every barcode is kept.
                     if (scanWindow == null) {
                        results.add(BarcodeConverter.convert(barcode));
                        continue;
                     }

                     if (jd1.b(scanWindow, barcode, callback)) {
                        results.add(BarcodeConverter.convert(barcode));
                     }
                  }

                  if (results.isEmpty()) {
                     jd1.a(busy, completion, callback);
                  } else {
                     m21 camera = scanner.i;
                     nm cameraInfo;
                     int rotation;
                     if (camera != null && (cameraInfo = camera.b()) != null) {
                        rotation = ((im0) cameraInfo).b();
                     } else {
                        rotation = 0;
                     }

                     // At 0 or 180 degrees the image keeps its own width and height.
                     boolean upright;
                     // At 90 or 270 degrees width and height are swapped, so a 640x480 image is
                     // reported as 480x640.
                     if (rotation % 180 == 0) {
                        upright = true;
                     } else {
                        upright = false;
                     }

                     if (!scanner.u) {
                        try {
                           scanner.c.d(results, null, upright ? inputImage.getWidth() : inputImage.getHeight(), upright ? inputImage.getHeight() : inputImage.getWidth());
                        } finally {
                           // finally runs the release even if delivering the results throws.
                           jd1.a(busy, completion, callback);
                        }
                     } else {
                        CoroutineDispatcher dispatcher = DefaultDispatcher.INSTANCE;
                        // On this path the release is not called here. busy, completion and
                        // callback are handed to gd1 instead.
                        CoroutineBuilders.launch(CoroutineScope.of(IoDispatcher.INSTANCE), null, null, new gd1(completion, callback, scanner, results, busy, null), 3);
                     }
                  }
               } catch (Exception error) {
                  jd1.a(busy, completion, callback);
                  ld1 errorSink = scanner.d;
                  String message = error.getLocalizedMessage();
                  // Falls back to toString when the exception has no localized message.
                  errorSink.a(message == null ? error.toString() : message);
               }

               return UnitResult.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions leave unchanged rather than wrapped in a RuntimeException.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
