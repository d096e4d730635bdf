/*
 * Implements several unrelated callback interfaces in one class, and each method reinterprets the
 * three Object fields as its own types. The main path is onMethodCall. It checks each channel call
 * against the session's requestId and whether the service still needs the engine, then dispatches
 * by method name to the service or NotificationAccessGate. Every branch answers through
 * result.success, and unknown names get notImplemented. The other methods are small adapters for
 * camera preview state, media events, frame release and track info. Each works only when the
 * object was built with the types that method casts to.
 */
package unnamed;

import android.content.Context;
import android.util.Size;

import com.galdavia.galdavia_app.MatrixNotificationBackgroundService;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class NotificationCallHandler implements TrackInfoFactory, MethodChannel.MethodCallHandler, Consumer, TransformationInfoListener, NoArgCallback {
   public final Object service;
   public final Object pointer;
   public final Object session;

   /**
    * Method-channel form. The pointer must be a JSON string holding "room_id", and the session's
    * requestId is what every call's arguments are checked against.
    */
   public NotificationCallHandler(MatrixNotificationBackgroundService service, PendingSession session, String pointer) {
      this.service = service;
      this.session = session;
      this.pointer = pointer;
   }

   /**
    * The arguments must match the casts of whichever callback method will run, or that method
    * throws ClassCastException. For invoke they are busy flag, completion and image proxy; for
    * releaseCall they are preview provider, observer and camera.
    */
   public NotificationCallHandler(Object service, Object pointer, Object session) {
      this.service = service;
      this.pointer = pointer;
      this.session = session;
   }

   public void releaseCall() {
      PreviewSurfaceProvider owner = (PreviewSurfaceProvider) this.service;
      PreviewStreamStateObserver request = (PreviewStreamStateObserver) this.pointer;
      CameraInternal camera = (CameraInternal) this.session;
      AtomicReference pending = ((PreviewView) owner.previewView).activeStreamStateObserver;
      // Only clear the pending request if it is still the one this call started with.
      do {
         if (pending.compareAndSet(request, null)) {
            request.updatePreviewStreamState(StreamState.IDLE);
            break;
         }
      } while (pending.get() == request);

      Future future = request.pendingStart;
      if (future != null) {
         // cancel(false) lets a start already running finish. Nulling the field means a later
         // release finds nothing to cancel.
         future.cancel(false);
         request.pendingStart = null;
      }

      // Removing the observer stops further camera state updates from reaching this request.
      camera.getCameraState().removeObserver(request);
   }

   @Override
   public void accept(Object listener) {
      // Reports a downstream format change to the listener, using the dispatcher's window index,
      // the period id and the load data.
      EventDispatcher service = (EventDispatcher) this.service;
      MediaPeriodId query = (MediaPeriodId) this.pointer;
      LoadData session = (LoadData) this.session;
      ((MediaSourceEventListener) listener).onDownstreamFormatChanged(service.windowIndex, query, session);
   }

   @Override
   public void onTransformationInfoUpdate(TransformationInfo info) {
      PreviewSurfaceProvider owner = (PreviewSurfaceProvider)this.service;
      CameraInternal camera = (CameraInternal)this.pointer;
      SurfaceCallback request = (SurfaceCallback)this.session;
      PreviewView view = (PreviewView)owner.previewView;
      CameraLog.debug("PreviewView", "Preview transformation info updated. " + info);
      boolean isFrontCamera;
      // Lens facing 0 is CameraX's front lens, which the transform uses together with mirroring.
      if (camera.getCameraInfoInternal().getLensFacing() == 0) {
         isFrontCamera = true;
      } else {
         isFrontCamera = false;
      }

      PreviewTransformation transform = view.previewTransform;
      Size resolution = request.resolution;
      CameraLog.debug("PreviewTransform", "Transformation info set: " + info + " " + resolution + " " + isFrontCamera);
      transform.surfaceCropRect = info.cropRect;
      transform.previewRotationDegrees = info.rotationDegrees;
      int targetRotation = info.targetRotation;
      transform.targetRotation = targetRotation;
      transform.resolution = resolution;
      transform.isFrontCamera = isFrontCamera;
      transform.hasCameraTransform = info.hasCameraTransform;
      transform.mirroring = info.mirroring;
      // A target rotation of -1 always sets view.useDisplayRotation to true. Any other rotation sets it to true
      // only when the current implementation is a SurfaceViewImplementation.
      if (targetRotation != -1) {
         PreviewViewImplementation implementation = view.implementation;
         if (implementation != null && implementation instanceof SurfaceViewImplementation) {
            view.useDisplayRotation = true;
         } else {
            view.useDisplayRotation = false;
         }
      } else {
         view.useDisplayRotation = true;
      }

      // Redraw happens after every transform field and useDisplayRotation are set, so the view
      // uses the new values together.
      view.redrawPreview();
   }

   @Override
   public void invoke() {
      // The no-argument form of the frame release: busy flag, completion and image proxy are
      // passed in constructor order.
      MobileScanner.endFrame((AtomicBoolean)this.service, (AnalysisCompletion)this.pointer, (ImageProxy)this.session);
   }

   @Override
   public Payload createTrackInfos(int i, TrackGroup dims, int[] indices) {
      SelectionParameters selector = (SelectionParameters)this.service;
      String blockHash = (String)this.pointer;
      String schemeInfo = (String)this.session;
      ResultBuilder calls = Objects2.builder();

      for (int index = 0; index < dims.length; ++index) {
         calls.add(new TextTrackInfo(i, dims, index, selector, indices[index], blockHash, schemeInfo));
      }

      return calls.build();
   }

   @Override
   public void onMethodCall(MethodCall call, MethodChannel.Result result) {
      MatrixNotificationBackgroundService service = (MatrixNotificationBackgroundService) this.service;
      PendingSession session = (PendingSession) this.session;
      String workerId = session.requestId;
      String pointer = (String) this.pointer;
      MatrixNotificationBackgroundService activeInstance = MatrixNotificationBackgroundService.activeInstance;
      boolean authorized;
      // Nothing is authorized once the service no longer needs the engine. While it does, "ready"
      // is authorized with no argument check.
      if (service.isEngineNeeded()) {
         if (!Equality.areEqual(call.method, "ready")) {
            // These calls pass a map whose "worker" entry names the worker; the others pass the worker id itself.
            boolean scoped = SetFactory.setOf(
                     new String[] {
                        "complete", "readExistingInboundSession", "readPendingKeyState"
                     }
                  )
                  .contains(call.method);
            Object arguments = call.arguments;
            boolean matches;
            if (scoped) {
               Map argMap;
               if (arguments instanceof Map) {
                  argMap = (Map) arguments;
               } else {
                  argMap = null;
               }

               // For example, with requestId "w1", "complete" needs a map whose "worker" is "w1",
               // while "current" needs the argument "w1" itself.
               matches = Equality.areEqual(argMap != null ? argMap.get("worker") : null, workerId);
            } else {
               matches = Equality.areEqual(arguments, workerId);
            }

            if (!matches) {
               authorized = false;
            } else {
               authorized = true;
            }
         } else {
            authorized = true;
         }
      } else {
         authorized = false;
      }

      String method = call.method;
      if (method != null) {
         switch (method) {
            case "complete": {
               // The reply goes out before any processing, so the caller gets null whether or not
               // the call is authorized or finishJob runs.
               result.success(null);
               if (authorized) {
                  Object arguments = call.arguments;
                  Map argMap;
                  if (arguments instanceof Map) {
                     argMap = (Map) arguments;
                  } else {
                     argMap = null;
                  }

                  if (argMap != null) {
                     Object diagnostic = argMap.get("diagnostic");
                     if (diagnostic != null && diagnostic instanceof String) {
                        String stage = (String) diagnostic;
                        PatternHolder stagePattern = ClaimValidator.registry;
                        if ((ClaimValidator.freshEvents.contains(stage) || stagePattern.pattern.matcher(stage).matches())
                              && (ClaimValidator.knownEvents.contains(stage) || stagePattern.pattern.matcher(stage).matches())) {
                           "matrix_notification_stage=".concat(stage);
                        }
                     }
                  }

                  // Only a Boolean TRUE counts; a missing entry or the string "true" gives false.
                  boolean allowed = argMap != null ? Equality.areEqual(argMap.get("allowed"), Boolean.TRUE) : false;

                  Object expires;
                  if (argMap != null) {
                     expires = argMap.get("call_expires_ms");
                  } else {
                     expires = null;
                  }

                  Number expiresNumber;
                  if (expires instanceof Number) {
                     expiresNumber = (Number) expires;
                  } else {
                     expiresNumber = null;
                  }

                  // Any Number is truncated with longValue, so 30000.7 becomes 30000; other types
                  // give null.
                  Long callExpiresMs = expiresNumber != null ? Long.valueOf(expiresNumber.longValue()) : null;

                  Object key;
                  if (argMap != null) {
                     key = argMap.get("call_key");
                  } else {
                     key = null;
                  }

                  // Non-string keys become null rather than failing the call.
                  String callKey = key instanceof String ? (String) key : null;

                  Object closedKey;
                  if (argMap != null) {
                     closedKey = argMap.get("call_closed_key");
                  } else {
                     closedKey = null;
                  }

                  String callClosedKey = closedKey instanceof String ? (String) closedKey : null;
                  // Runs only for authorized calls and receives each value, possibly null, as
                  // parsed above.
                  service.finishJob(allowed, callExpiresMs, callKey, callClosedKey);
               }

               return;
            }
            case "ready": {
               if (!authorized) {
                  ExportStep check = ExportStep.READY_OWNER;

                  try {
                     check.label();
                     LinkedHashSet allowedDiagnostics = ClaimValidator.knownEvents;
                  } catch (Throwable e) {
                  }
               }

               Object readyInfo = null;
               // Unauthorized callers get null. Authorized ones get the pointer, worker id, scope
               // fingerprint and a false diagnostics flag.
               if (authorized) {
                  readyInfo = MapHelpers.mapOf(
                     new NamedPayload[]{
                        new NamedPayload("pointer", pointer),
                        new NamedPayload("worker", workerId),
                        new NamedPayload("authority_scope", session.scopeFingerprint),
                        new NamedPayload("qa_diagnostics", false)
                     }
                  );
               }

               result.success(readyInfo);
               return;
            }
            case "readExistingSession": {
               if (!authorized || service.session == null) {
                  ExportStep check = ExportStep.SESSION_OWNER;

                  try {
                     check.label();
                     LinkedHashSet allowedDiagnostics = ClaimValidator.knownEvents;
                  } catch (Throwable e) {
                  }
               }

               PendingSession current;
               Map<String, Object> sessionMap;
               // A snapshot is read only when the call is authorized and the service holds a
               // session.
               if (authorized && (current = service.session) != null) {
                  NotificationAccessGate reader = NotificationAccessGate.INSTANCE;
                  Context context = service.getApplicationContext();
                  sessionMap = reader.readSnapshot(context, current);
               } else {
                  sessionMap = null;
               }

               // The engine check is repeated after reading, so a snapshot taken just before the
               // engine stopped is answered as null.
               boolean running = service.isEngineNeeded();
               if (!running) {
                  ExportStep check = ExportStep.CURRENT;

                  try {
                     check.label();
                     LinkedHashSet allowedDiagnostics = ClaimValidator.knownEvents;
                  } catch (Throwable e) {
                  }
               }

               result.success(running ? sessionMap : null);
               return;
            }
            case "current":
               // Reports only the authorization result computed above, as a boolean.
               result.success(authorized);
               return;
            case "readPendingKeyState": {
               kotlin.Triple keyRequest;
               if (authorized) {
                  LinkedHashSet allowedDiagnostics = ClaimValidator.knownEvents;
                  Object roomIdResult;
                  try {
                     // The pointer JSON supplies the room. A parse failure or missing "room_id"
                     // leaves roomId null, and the request still goes on to resolveInbound.
                     roomIdResult = new JSONObject(pointer).getString("room_id");
                  } catch (Throwable e) {
                     roomIdResult = new ErrorResult(e);
                  }

                  String roomId = (String) (roomIdResult instanceof ErrorResult ? null : roomIdResult);
                  Object arguments = call.arguments;
                  Map requestMap;
                  if (arguments instanceof Map) {
                     requestMap = (Map) arguments;
                  } else {
                     requestMap = null;
                  }

                  // Exactly four entries are required: sender_key plus three fields for
                  // resolveInbound.
                  if (requestMap != null && requestMap.size() == 4) {
                     Object value = requestMap.get("sender_key");
                     String senderKey;
                     if (value instanceof String) {
                        senderKey = (String) value;
                     } else {
                        senderKey = null;
                     }

                     if (senderKey != null) {
                        // Requires 43 characters from the base64 alphabet, optionally followed by
                        // one '='. A 44-character key ending in '=' passes, but a 42-character key
                        // fails.
                        Pattern pattern = Pattern.compile("[A-Za-z0-9+/]{43}=?");
                        if (pattern.matcher(senderKey).matches()) {
                           // The three other fields go to resolveInbound without sender_key.
                           // sender_key is added back as the third part of the key request.
                           Map remainingFields = new LinkedHashMap();
                           Iterator requestFields = requestMap.entrySet().iterator();

                           while (requestFields.hasNext()) {
                              Map.Entry entry = (Map.Entry) requestFields.next();
                              if (!Equality.areEqual(entry.getKey(), "sender_key")) {
                                 remainingFields.put(entry.getKey(), entry.getValue());
                              }
                           }

                           // A null from resolveInbound rejects the request, and the caller gets
                           // null.
                           NamedPayload field = ClaimValidator.resolveInbound(workerId, roomId, remainingFields);
                           if (field != null) {
                              keyRequest = new kotlin.Triple(field.first, field.second, senderKey);
                           } else {
                              keyRequest = null;
                           }
                        } else {
                           keyRequest = null;
                        }
                     } else {
                        keyRequest = null;
                     }
                  } else {
                     keyRequest = null;
                  }
               } else {
                  keyRequest = null;
               }

               Object state;
               if (keyRequest != null) {
                  try {
                     NotificationAccessGate reader = NotificationAccessGate.INSTANCE;
                     Context context = service.getApplicationContext();
                     // Any exception from the key state lookup is turned into a null answer.
                     state = reader.getPendingKeyState(context, session, (String)keyRequest.getFirst(), (String)keyRequest.getSecond(), (String)keyRequest.getThird());
                  } catch (Throwable e) {
                     state = new ErrorResult(e);
                  }

                  if (state instanceof ErrorResult) {
                     state = null;
                  }
               } else {
                  state = null;
               }

               // The engine is checked again after the lookup; if it is no longer needed, any
               // state found is dropped.
               result.success(service.isEngineNeeded() ? state : null);
               return;
            }
            case "readExistingInboundSession": {
               NamedPayload displayName;
               if (authorized) {
                  LinkedHashSet allowedDiagnostics = ClaimValidator.knownEvents;
                  Object roomIdResult;
                  try {
                     roomIdResult = new JSONObject(pointer).getString("room_id");
                  } catch (Throwable e) {
                     roomIdResult = new ErrorResult(e);
                  }

                  String roomId = (String) (roomIdResult instanceof ErrorResult ? null : roomIdResult);
                  Object arguments = call.arguments;
                  // Unlike readPendingKeyState, the whole argument map goes to resolveInbound, with
                  // no size or sender_key check.
                  displayName = ClaimValidator.resolveInbound(workerId, roomId, arguments instanceof Map ? (Map) arguments : null);
               } else {
                  displayName = null;
               }

               Object inboundSession;
               if (displayName != null) {
                  try {
                     NotificationAccessGate reader = NotificationAccessGate.INSTANCE;
                     Context context = service.getApplicationContext();
                     // The resolved pair gives the two lookup keys, and lookup errors become null
                     // like in readPendingKeyState.
                     inboundSession = reader.readInboundSessionLocked(context, session, (String)displayName.first, (String)displayName.second);
                  } catch (Throwable e) {
                     inboundSession = new ErrorResult(e);
                  }

                  if (inboundSession instanceof ErrorResult) {
                     inboundSession = null;
                  }
               } else {
                  inboundSession = null;
               }

               // As in the other read calls, the answer is null once the engine is no longer
               // needed.
               result.success(service.isEngineNeeded() ? inboundSession : null);
               return;
            }
            default:
               break;
         }
      }

      // Reached for unknown names and for a null method name.
      result.notImplemented();
   }
}
