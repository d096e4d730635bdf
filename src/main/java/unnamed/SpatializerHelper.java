/*
 * Wraps the platform Spatializer taken from the AudioManager and answers whether a given track
 * format can be spatialized. The constructor registers a listener built from the caller's runnable
 * and gives it a Handler on the constructing thread's looper. release unregisters that listener
 * and drops the handler's pending messages. The queries return false or an empty list when there
 * is no spatializer, immersive audio is off, or the spatializer is unavailable or disabled.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Objects;

public final class SpatializerHelper {
    public final Spatializer spatializer;
    public final boolean hasImmersiveAudio;
    public final SpatializerStateListener stateListener;
    public final Handler handler;

    public SpatializerHelper(Context context, Runnable runnable, Boolean bool) {
        AudioManager audioManager = context == null ? null : AudioManagers.get(context);
        Spatializer spatializer = null;
        // Passing true for the flag skips the lookup, which leaves every query false or empty.
        if (audioManager != null && (bool == null || !bool.booleanValue())) {
            spatializer = audioManager.getSpatializer();
        }
        this.spatializer = spatializer;
        this.hasImmersiveAudio = spatializer != null && spatializer.getImmersiveAudioLevel() != 0;
        // Because of requireNonNull, a thread without a Looper fails here with a
        // NullPointerException whenever a spatializer was found.
        Handler handler = spatializer != null ? new Handler(Objects.requireNonNull(Looper.myLooper())) : null;
        this.handler = handler;
        SpatializerStateListener listener = spatializer != null ? new SpatializerStateListener(runnable) : null;
        this.stateListener = listener;
        if (spatializer != null) {
            spatializer.addOnSpatializerStateChangedListener(new LooperExecutor(0, handler), listener);
        }
    }

    public final boolean canBeSpatialized(PlaybackAttributes attributes, TrackFormat format) {
        int mapped;
        if (this.spatializer == null || !this.hasImmersiveAudio || !isAvailable() || !isEnabled()) {
            return false;
        }
        int i = format.channelCount;
        // Channel counts are first remapped per codec: E-AC-3 JOC 16 becomes 12, IAMF -1 becomes
        // 6, and AC-4 18 or 21 becomes 24. All other counts stay as they are.
        if (Objects.equals(format.mimeType, "audio/eac3-joc")) {
            mapped = i == 16 ? 12 : i;
        } else if (Objects.equals(format.mimeType, "audio/iamf")) {
            mapped = i == -1 ? 6 : i;
        } else if (Objects.equals(format.mimeType, "audio/ac4") && (i == 18 || i == 21)) {
            mapped = 24;
        } else {
            mapped = i;
        }
        // The format's own channel mask is used only when it is set and the remapping left the
        // count unchanged. Otherwise a mask is derived from the count, and a derived mask of 0
        // means the format is rejected.
        if (format.channelMask != -1 && i == mapped) {
            mapped = format.channelMask;
        } else {
            mapped = ThreadUtils.channelMaskForCount(mapped);
        }
        if (mapped == 0) {
            return false;
        }
        // Encoding 2 is AudioFormat.ENCODING_PCM_16BIT. The sample rate is set only when it is not
        // -1.
        AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(2).setChannelMask(mapped);
        if (format.sampleRate != -1) {
            builder.setSampleRate(format.sampleRate);
        }
        return this.spatializer.canBeSpatialized(attributes.getPlatformAttributes(), builder.build());
    }

    public final List getSpatializedChannelMasks() {
        if (this.spatializer != null && this.hasImmersiveAudio && isAvailable() && isEnabled()) {
            if (Build.VERSION.SDK_INT >= 36) {
                // By reflection: SDK 35, which the build compiles against, lacks this method.
                try {
                    return (List) Spatializer.class.getMethod("getSpatializedChannelMasks").invoke(this.spatializer);
                } catch (ReflectiveOperationException e) {
                    // A reflection failure is rethrown as an unchecked exception.
                    throw new IllegalStateException(e);
                }
            }
            return Objects2.of(252);
        }
        ListCursor cursor = Objects2.sharedCursor;
        return Payload.EMPTY;
    }

    public final boolean isAvailable() {
        Spatializer spatializer = this.spatializer;
        return spatializer != null && spatializer.isAvailable();
    }

    public final boolean isEnabled() {
        Spatializer spatializer = this.spatializer;
        return spatializer != null && spatializer.isEnabled();
    }

    public final void release() {
        Spatializer spatializer = this.spatializer;
        if (spatializer == null) {
            return;
        }
        // The listener and handler exist only when a spatializer was found, and both are needed
        // before unregistering.
        Handler handler = this.handler;
        SpatializerStateListener listener = this.stateListener;
        if (listener == null || handler == null) {
            return;
        }
        spatializer.removeOnSpatializerStateChangedListener(listener);
        handler.removeCallbacksAndMessages(null);
    }
}
