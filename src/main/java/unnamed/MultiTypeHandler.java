package unnamed;

import android.content.Context;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * One class behind many callback interfaces. kind picks the behaviour where a method serves
 * several kinds (invoke, construct, attachCompleter). payload is cast to whatever type the called
 * method expects, so a mismatched kind and payload fails with ClassCastException.
 */
public final class MultiTypeHandler implements FutureResolver, ImageAvailableListener, ObjectConstructor, FutureFunction, TrackInfoFactory,
        CompletionNotifier, PlaybackSpeedListener, ListenerEvent, DetailsSource, DataCallback, KeyEventChannel.EventResponseHandler,
        BasicMessageChannel.Reply, TimestampConverter, VoidTransform, MethodChannel.MethodCallHandler
{
  public final int kind;
  public final Object payload;
  
  public MultiTypeHandler(PlaybackEventTime g, Object payload, int kind) 
  {
    this.kind = kind;
    this.payload = payload;
  }
  
  /**
   * kind is fixed at 10. Every argument except payload is ignored.
   */
  public MultiTypeHandler(PlaybackEventTime eventTime, LoadInfo loadInfo, LoadData payload,
      IOException e, boolean wasCanceled)
  {
    this.kind = 10;
    this.payload = payload;
  }
  
  /**
   * kind is fixed at 11. The long argument is ignored.
   */
  public MultiTypeHandler(PlaybackEventTime eventTime, Object payload,
      long l)
  {
    this.kind = 11;
    this.payload = payload;
  }
  
  /**
   * kind is fixed at 29 and payload is the Context. The channel is not kept.
   */
  public MultiTypeHandler(Context context,
      MethodChannel channel)
  {
    this.kind = 29;
    this.payload = context;
  }
  
  public MultiTypeHandler(int i, Object object)
  {
    this.kind = i;
    this.payload = object;
  }
  
  @Override
  public final void invoke(Object obj)
  {
    // Any kind without its own case, not only 19 and up, lands in default and needs a List
    // payload.
    switch(this.kind) 
    {
      case 8:
        {
          PlaybackIssue issue = (PlaybackIssue)payload;
          AnalyticsCallback callback = (AnalyticsCallback)obj;
          ((MetricsCollector)callback).pendingError = issue;
        } return;
      case 9:
        DecoderStats stats = (DecoderStats)payload;
        MetricsCollector collector = (MetricsCollector)((AnalyticsCallback)obj);
        // Adds to the running totals rather than replacing them, so every invocation accumulates.
        collector.totalDropped += stats.droppedCount;
        collector.totalRendered += stats.renderedCount;
        return;
      case 10:
        {
          LoadData loadData = (LoadData)payload;
          MetricsCollector metrics = (MetricsCollector)((AnalyticsCallback)obj);
          metrics.getClass();
          metrics.loadErrorType = loadData.type;
        } return;
      // Only checks obj for null and has no other effect.
      case 11:
        ((AnalyticsCallback)obj).getClass();

        break;
      case 14:
        MediaInfo mediaInfo = (MediaInfo)payload;
        ((PlayerCallback)obj).onMediaMetadataChanged(mediaInfo);
        return;
      case 15:
        AudioAttrs audioAttrs = (AudioAttrs)payload;
        ((PlayerCallback)obj).onAudioAttributesChanged(audioAttrs);
        return;
      case 16:
        CueSet cueSet = (CueSet)payload;
        ((PlayerCallback)obj).onCues(cueSet);
        return;
      case 17:
        PlayerHolder playerHolder = (PlayerHolder)payload;
        // Reads the player's metadata when invoke runs, not when this handler was built.
        ((PlayerCallback)obj).onMediaMetadataChanged(playerHolder.player.mediaMetadata);
        return;
      case 18:
        MetadataEntries metadataEntries = (MetadataEntries)payload;
        ((PlayerCallback)obj).onMetadata(metadataEntries);
        return;
      default:
        List cueList = (List)payload;
        ((PlayerCallback)obj).onCues(cueList);
    }
  }
  
  @Override
  public final AsyncResult apply(Object obj) {
    IndexedFunction function = (IndexedFunction)payload;
    return (AsyncResult)function.call(obj);
  }
  
  @Override
  public final Object applyVoid(Object obj) {
    VoidFunction function = (VoidFunction)payload;
    return (Void)function.call(obj);
  }
  
  @Override
  public final void onPlaybackSpeed(float speed) 
  {
    VideoFrameScheduler scheduler = (VideoFrameScheduler)payload;
    ReleaseTimingHelper helper = scheduler.releaseHelper;
    // Skipping an unchanged speed avoids a needless refresh.
    if(helper.playbackSpeed == speed) return;
    helper.playbackSpeed = speed;
    helper.refresh(false);
  }
  
  @Override
  public final Object construct() 
  {
    int kind = this.kind;
    Object p = payload;
    // Kind 6 builds from a Class payload. Every other kind expects a Constructor.
    if(kind != 6)
      return ConstructorConstructor.s((Constructor)p);
    else
      return ConstructorConstructor.e((Class)p);
  }
  
  @Override
  public final SourceDetails details() 
  {
    return ((DetailsSource)((DelegatingSource)payload).delegate).details();
  }
  
  @Override
  public final void onImageAvailable(ImageSource source) {
    
    CaptureController controller = (CaptureController)this.payload;
    // Both a null image and an IllegalStateException end as a failure with code 2 for the current
    // request. When no request is pending the failure is dropped.
    try
    {
      ImageFrame image = source.acquireLatestImage();
      String message = "OnImageAvailableListener: mCurrentRequest ID = ";
      
      CaptureRequest request = (CaptureRequest)controller.currentRequest;
      Integer n = request == null ? null : Integer.valueOf(request.requestId);
      boolean status = image == null;
      Logger.debug("CaptureNode",message += n + ", image.isNull = " + status);
      
      if(image != null)
        controller.onImage(image);
      else
      {
        // currentRequest is read again here, so it may differ from the id already logged.
        CaptureRequest request2 = (CaptureRequest)controller.currentRequest;
        if(request2 != null)
        {
          int id = request2.requestId;
          ImageCaptureError error = new ImageCaptureError("Failed to acquire latest image", 2, null);
          controller.onFailure(new RequestFailure(id, error));
        }
      }
    }
    catch(IllegalStateException e)
    {
      CaptureRequest request = (CaptureRequest)controller.currentRequest;
      if(request != null)
      {
        int id = request.requestId;
        ImageCaptureError error = new ImageCaptureError("Failed to acquire latest image", 2, e);
        controller.onFailure(new RequestFailure(id, error));
      }
    }
  }
  
  @Override
  public final Payload createTrackInfos(int rendererIndex, TrackGroup trackGroup, int[] formatSupports)
  {
    SelectionParameters owner = (SelectionParameters)this.payload;
    ResultBuilder builder = Objects2.builder();
    
    // formatSupports must have at least trackGroup.length entries. Each track index x gets its support value formatSupports[x].
    for(int x = 0; x < trackGroup.length; ++x) 
    {
      builder.append(new TrackInfo(rendererIndex, trackGroup, x, owner, formatSupports[x]));
    }
    
    return builder.build();
  }
  
  @Override
  public final void notifyDone() 
  {
    SignalTarget target = (SignalTarget)payload;
    target.complete(UnitResult.INSTANCE);
  }
  
  @Override
  public final void onData(DataChunk chunk) {
    ((DataCallback)payload).onData(chunk);
  }
  
  /**
   * pos is scaled by sampleRate / 1000000 and clamped to the last valid index. For example, pos
   * 2000000 at sampleRate 44100 gives 88200; with sampleCount 50000 that becomes 49999. Negative
   * results clamp to 0.
   */
  @Override
  public final long timeToTarget(long pos) {
    FrameIndex frameIndex = (FrameIndex)this.payload;
    long minPos = pos * frameIndex.sampleRate / 1000000L;
    long maxPos = frameIndex.sampleCount;
    return ThreadUtils.constrainValue(minPos, 0L, maxPos - 1L);
  }
  
  /**
   * Kind 0 forwards completion from a job. Kind 2 stores the completer for the registry's deinit.
   * Any other kind shuts the camera runtime down. The returned strings are only labels.
   */
  @Override
  public final Object attachCompleter(FutureCompleter e) 
  {
    int kind = this.kind;
    Object p = payload;
    if(kind != 0)
    {
      if(kind != 2) 
      {
        CameraRuntime runtime = (CameraRuntime)p;
        // Shutdown order is executor first, then the orientation monitor, then the cameras.
        runtime.executorHolder.shutdown();
        
        // The monitor is reset only if it was ever created, so a lazy value is never built just to
        // be cleared.
        if(runtime.orientationMonitor.isInitialized())
        {
          OrientationMonitor sensorManager = (OrientationMonitor)runtime.orientationMonitor.getValue();
          synchronized(sensorManager.lock) 
          {
            sensorManager.orientationListener.disable();
            sensorManager.observers.clear();
            // -1 marks the rotation as unknown after the listener stops.
            sensorManager.rotation = -1;
          }
        }
        
        CameraRegistry repo = runtime.cameraRegistry;
        AsyncResult waitFuture;
        synchronized(repo.lock)
        {
          boolean isEmpty = repo.cameras.isEmpty();
        
          try
          {
            waitFuture = repo.deinitFuture;
          }
          catch(Throwable th)
          {
            throw new IllegalMonitorStateException();
          }
          
          // With no cameras, an existing deinit future is reused, or else an already-completed
          // one.
          if(isEmpty) 
          {
            if(waitFuture == null) waitFuture = CompletedFuture.NULL_FUTURE;
          }
          else
          {
            // The deinit future is created only once. Its kind-2 handler stores the completer in
            // the registry under the same lock.
            if(waitFuture == null)
            {
              waitFuture = FutureAdapter.getFuture(new MultiTypeHandler(2, repo));
              repo.deinitFuture = waitFuture;
            }
            
            // Cameras move to releasingCameras before release starts, then the live map is
            // cleared. Each release completion is handled by task 17.
            repo.releasingCameras.addAll(repo.cameras.values());
            for(CameraUnit camera : repo.cameras.values())
              camera.release().addListener(new IndexedTask(17, repo, camera), ExecutorHolder.directExecutor());
            
            repo.cameras.clear();
          }
        }
        
        // The caller's completer is resolved on runtime.executor only after deinit finishes.
        waitFuture.addListener(new IndexedTask(19, runtime, e), runtime.executor);
        return "CameraX shutdownInternal";
      }
      else
      {
        CameraRegistry registry = (CameraRegistry)p;
        synchronized(registry.lock)
        {
          registry.deinitCompleter = e;
        }
        return "CameraRepository-deinit";
      }
    }
    
    ((CancellableJob)p).onCompletion(new IndexedFunction(1, e));
    return "Job.asListenableFuture";
  }
  
  @Override
  public final void onFrameworkResponse(boolean z) 
  {
    ((KeyboardManager.Responder.OnKeyEventHandledCallback)this.payload).onKeyEventHandled(z);
  }
  
  /**
   * A call is accepted only while CallBridge is active and the caller's worker equals the
   * session's worker. For "complete" and "readExistingInboundSession" the worker comes from the
   * "worker" entry of a map argument. For other methods the whole argument is compared.
   */
  @Override
  public final void onMethodCall(MethodCall call, MethodChannel.Result result) 
  {
    Context context = (Context) this.payload;
    call.getClass();
    result.getClass();
    PendingSession session = CallBridge.session;
    BinaryMessenger messenger = CallBridge.messenger;
    boolean active = CallBridge.isActive();
    boolean allowed = false;
    String closedKey = null;
    Object response = null;
    boolean accepted;
    
    // Compare the caller's worker with the active session's worker.
    if(active)
    {
      boolean keyed = SetFactory.setOf(new String[]{ "complete", "readExistingInboundSession" }).contains(call.method);
      Object arguments = call.arguments;
      boolean sameWorker;
      if(keyed)
      {
        Map map = arguments instanceof Map ? (Map)arguments : null;
        sameWorker = Equality.areEqual(map != null ? map.get("worker") : null, session != null ? session.requestId : null);
      }
      else
        sameWorker = Equality.areEqual(arguments, session != null ? session.requestId : null);
      
      accepted = sameWorker;
    }
    else
      accepted = false;
    
    String method = call.method;
    if(method != null)
    {
      switch(method)
      {
        case "complete": 
        {
          // Replies before doing any work, so the caller never waits. Non-accepted calls are
          // ignored silently.
          result.success(null);
          
          if(accepted)
          {
            Map arguments = call.arguments instanceof Map ? (Map)call.arguments : null;
            if(arguments != null)
            {
              Object diagnostic = arguments.get("diagnostic");
              if(diagnostic != null && diagnostic instanceof String)
              {
                String value = (String)diagnostic;
                PatternHolder pattern = ClaimValidator.registry;
                if((ClaimValidator.freshEvents.contains(value) || pattern.pattern.matcher(value).matches())
                    && (ClaimValidator.knownEvents.contains(value) || pattern.pattern.matcher(value).matches()))
                  "matrix_notification_stage=".concat(value);
              }
            }
            
            // allowed is true only for a Boolean.TRUE value. A missing value or a value of any
            // other type counts as false.
            Map allowMap = call.arguments instanceof Map ? (Map)call.arguments : null;
            if(allowMap != null)
              allowed = Equality.areEqual(allowMap.get("allowed"), Boolean.TRUE);
            
            Map expiresMap = call.arguments instanceof Map ? (Map)call.arguments : null;
            Object expiresValue = expiresMap != null ? expiresMap.get("call_expires_ms") : null;
            Number number = expiresValue instanceof Number ? (Number)expiresValue : null;
            // Any Number is accepted and truncated to long. Values of other types become null.
            Long expires = number != null ? Long.valueOf(number.longValue()) : null;
            
            Map keyMap = call.arguments instanceof Map ? (Map)call.arguments : null;
            Object keyValue = keyMap != null ? keyMap.get("call_key") : null;
            String callKey = keyValue instanceof String ? (String)keyValue : null;
            
            Map closedMap = call.arguments instanceof Map ? (Map)call.arguments : null;
            Object closedValue = closedMap != null ? closedMap.get("call_closed_key") : null;
            if(closedValue instanceof String)
            {
              closedKey = (String)closedValue;
              response = closedKey;
            }
            
            // Called on every accepted "complete", even when every field is absent.
            CallBridge.recordCompletion(allowed, expires, callKey, closedKey);
          }
          return;
        }
        case "ready":
        {
          if(!accepted)
          {
            ExportStep target = ExportStep.READY_OWNER;
            try
            {
              target.label();
              LinkedHashSet set = ClaimValidator.knownEvents;
            }
            catch(Throwable throwable)
            {
            }
          }
          
          // Non-accepted callers receive null.
          if(accepted)
          {
            NamedPayload[] entries = new NamedPayload[4];
            entries[0] = new NamedPayload("pointer", CallBridge.pointer);
            entries[1] = new NamedPayload("worker", session.requestId);
            entries[2] = new NamedPayload("authority_scope", session.scopeFingerprint);
            // qa_diagnostics is always reported as false.
            entries[3] = new NamedPayload("qa_diagnostics", Boolean.FALSE);
            response = MapHelpers.mapOf(entries);
          }
          result.success(response);
          return;
        }
        case "readExistingSession":
        {
          if(!accepted || session == null)
          {
            ExportStep target = ExportStep.SESSION_OWNER;
            try
            {
              target.label();
              LinkedHashSet set = ClaimValidator.knownEvents;
            }
            catch(Throwable throwable)
            {
            }
          }
          
          // Returns null unless the call is accepted and a session exists.
          result.success(accepted && session != null ? NotificationAccessGate.INSTANCE.readSnapshot(context, session) : response);
          return;
        }
        case "current": 
          // Lets the caller learn whether it passes the worker check.
          result.success(accepted);
          return;
        case "readExistingInboundSession": 
        {
          NamedPayload inbound;
          if(accepted && session != null)
          {
            LinkedHashSet set = ClaimValidator.knownEvents;
            String worker = session.requestId;
            Object room;
            try
            {
              // A missing pointer or room_id becomes an ErrorResult and then a null roomId,
              // instead of throwing.
              room = new JSONObject(Objects.requireNonNull(CallBridge.pointer)).getString("room_id");
            }
            catch(Throwable throwable)
            {
              room = new ErrorResult(throwable);
            }
            String roomId = (String)(room instanceof ErrorResult ? null : room);
            Object arguments = call.arguments;
            inbound = ClaimValidator.resolveInbound(worker, roomId, arguments instanceof Map ? (Map)arguments : null);
          }
          else
            inbound = null;
          
          Object initSession;
          if(inbound != null && session != null) 
          {
            try 
            {
              initSession = NotificationAccessGate.INSTANCE.readInboundSessionLocked(context, session, (String)inbound.first, (String)inbound.second);
            }
            catch(Throwable throwable)
            {
              initSession = new ErrorResult(throwable);
            }
            // Read failures are reported as null rather than as an error.
            if(initSession instanceof ErrorResult)
              initSession = null;
          }
          else
            initSession = null;
          
          // Activity is checked again at reply time. If the bridge went inactive meanwhile, the
          // reply is null.
          result.success(CallBridge.isActive() ? initSession : response);
          return;
        }
        default:
          break;
      }
    }
    // Reached for a null method name and for unknown methods.
    result.notImplemented();
  }
  
  @Override
  public final void reply(Object object) 
  {
    KeyEventChannel.a((KeyEventChannel.EventResponseHandler)this.payload, object);
  }
}
