// Stand-in for Media3's Util (androidx.media3.common.util.Util), called here under the names ThreadUtils and xk2.
package unnamed;

import android.media.AudioFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    /** The device name (Util.DEVICE). */
    public static final String tag = Build.DEVICE;

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Index of the first element equal to value, else of the last one below it; when none is, -1, or 0 if
     * stayInBounds.
     */
    public static int binarySearchFloor(long[] array, long value, boolean stayInBounds) {
        int low = 0;
        int high = array.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        int index = low < array.length && array[low] == value ? low : low - 1;
        return stayInBounds ? Math.max(0, index) : index;
    }

    /** The output channel mask for a channel count; 0 (CHANNEL_INVALID) when there is none. */
    public static int channelMaskForCount(int channelCount) {
        switch (channelCount) {
            case 1: return AudioFormat.CHANNEL_OUT_MONO;
            case 2: return AudioFormat.CHANNEL_OUT_STEREO;
            case 3: return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4: return AudioFormat.CHANNEL_OUT_QUAD;
            case 5: return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6: return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7: return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8: return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            case 10: return AudioFormat.CHANNEL_OUT_5POINT1POINT4;
            case 12: return AudioFormat.CHANNEL_OUT_7POINT1POINT4;
            case 16: return AudioFormat.CHANNEL_OUT_9POINT1POINT6;
            case 24: return AudioFormat.CHANNEL_OUT_22POINT2;
            default: return AudioFormat.CHANNEL_INVALID;
        }
    }

    /** Runs the task at once on the handler's own thread, else posts it; false if the handler's looper quit. */
    public static boolean post(Handler handler, Runnable task) {
        if (handler.getLooper() == Looper.myLooper()) {
            task.run();
            return true;
        }
        return handler.post(task);
    }

    /** Milliseconds to microseconds; the unset and end-of-source times pass through. */
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
