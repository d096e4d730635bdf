/*
 * Acts as a callback with two behaviours, chosen by which constructor filled the fields. In mode 0
 * it takes a timestamp and either cancels or shows a call notification. In mode 1 it takes the
 * barcodes detected in one camera frame and drops frames that repeat the last scan. It keeps only
 * barcodes inside the scan window, then reports them with the frame size. Each scan path ends by
 * releasing the frame through MobileScanner.endFrame, or hands busy, completion and the image
 * proxy to BarcodeImageSender to do so.
 */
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

public final class BarcodeScanTask implements ErrorReporter3 {
   /**
    * Set to 0 by the notification constructor and to 1 by the scan constructor; invoke sends any
    * value other than 0 to the scan branch.
    */
   public final int mode;
   /**
    * These fields are untyped, and their meaning depends on mode; invoke casts each field back to
    * the type its constructor received.
    */
   public final Object primary;
   public final Object secondary;
   public final Object image;
   public final Object flag;
   public final Serializable extra;

   /**
    * Parameter names do not match roles here: image receives the Context, flag the JSON event,
    * extra the call expiry and secondary the call key.
    */
   public BarcodeScanTask(String primary, Context image, JSONObject flag, Long extra, String secondary) {
      this.mode = 0;
      this.primary = primary;
      this.image = image;
      this.flag = flag;
      this.extra = extra;
      this.secondary = secondary;
   }

   public BarcodeScanTask(MobileScanner primary, ImageProxy secondary, InputImage image, AtomicBoolean flag, AnalysisCompletion extra) {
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
               // A non-null closed key ends the call. The event must hold "room_id", or getString
               // throws and the error leaves invoke unchecked.
               if (closedKey != null) {
                  MatrixNotifier.cancelCallNotification(context, event.getString("room_id"), closedKey);
               } else {
                  MatrixNotifier.showIncomingNotification(context, event, timestamp, callExpiresMs, callKey);
               }

               return UnitResult.INSTANCE;
            }
            default: {
               MobileScanner scanner = (MobileScanner)this.primary;
               ImageProxy callback = (ImageProxy)this.secondary;
               InputImage inputImage = (InputImage)this.image;
               AtomicBoolean busy = (AtomicBoolean)this.flag;
               AnalysisCompletion completion = (AnalysisCompletion)this.extra;
               List barcodes = (List)value;
               try {
                  if (scanner.detectionSpeed == DetectionSpeed.NO_DUPLICATES) {
                     // Skip frames that report the same set of raw values as the previous one.
                     ArrayList rawValues = new ArrayList();
                     Iterator iterator = barcodes.iterator();

                     while (iterator.hasNext()) {
                        String rawValue = ((Barcode)iterator.next()).getRawValue();
                        if (rawValue != null) {
                           rawValues.add(rawValue);
                        }
                     }

                     // Sorting makes the comparison ignore order, so a frame reading [B, A]
                     // matches a previous [A, B].
                     List sortedValues = kotlin.collections.CollectionsKt.sorted(rawValues);
                     if (sortedValues.equals(scanner.lastScanned)) {
                        MobileScanner.endFrame(busy, completion, callback);
                        return UnitResult.INSTANCE;
                     }

                     // Empty lists are never stored, so after [A] a frame with no readable values
                     // passes through, and a later [A] is still skipped.
                     if (!sortedValues.isEmpty()) {
                        scanner.lastScanned = sortedValues;
                     }
                  }

                  ArrayList results = new ArrayList();
                  for (Barcode barcode : (List<Barcode>) barcodes) {
                     List scanWindow = scanner.scanWindow;
                     if (scanWindow == null) {
                        results.add(BarcodeConverter.convert(barcode));
                        continue;
                     }

                     if (MobileScanner.isBarcodeInScanWindow(scanWindow, barcode, callback)) {
                        results.add(BarcodeConverter.convert(barcode));
                     }
                  }

                  if (results.isEmpty()) {
                     MobileScanner.endFrame(busy, completion, callback);
                  } else {
                     Camera camera = scanner.camera;
                     CameraInfo cameraInfo;
                     int rotation;
                     if (camera != null && (cameraInfo = camera.getCameraInfo()) != null) {
                        rotation = ((CameraInfoImpl) cameraInfo).getSensorRotationDegrees();
                     } else {
                        rotation = 0;
                     }

                     // At 0 or 180 degrees the image keeps its own width and height.
                     boolean upright;
                     // For a 640x480 image at 90 degrees, the callback receives width 480 and
                     // height 640.
                     if (rotation % 180 == 0) {
                        upright = true;
                     } else {
                        upright = false;
                     }

                     if (!scanner.returnImage) {
                        try {
                           // The finally releases the frame even if onBarcodes throws.
                           scanner.callback.onBarcodes(results, null, upright ? inputImage.getWidth() : inputImage.getHeight(), upright ? inputImage.getHeight() : inputImage.getWidth());
                        } finally {
                           MobileScanner.endFrame(busy, completion, callback);
                        }
                     } else {
                        CoroutineDispatcher dispatcher = DefaultDispatcher.INSTANCE;
                        // On this path the release is not called here. busy, completion and
                        // callback are handed to BarcodeImageSender instead.
                        CoroutineBuilders.launch(CoroutineScope.of(IoDispatcher.INSTANCE), null, null, new BarcodeImageSender(completion, callback, scanner, results, busy, null), 3);
                     }
                  }
               } catch (Exception error) {
                  // The message falls back to toString when getLocalizedMessage is null.
                  MobileScanner.endFrame(busy, completion, callback);
                  MobileScannerErrorCallback errorSink = scanner.errorCallback;
                  String message = error.getLocalizedMessage();
                  errorSink.onError(message == null ? error.toString() : message);
               }

               return UnitResult.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
