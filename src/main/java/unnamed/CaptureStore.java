package unnamed;

import java.util.Arrays;

/**
 * The camera screen's in-memory photo store, shared by the file plugin and MemoryCameraActivity.
 * currentId names the capture that may use it, data holds the confirmed JPEG bytes. Callers lock
 * on the store while reading or changing either field.
 */
public final class CaptureStore {
    public Object currentId;
    public Object data;

    /**
     * Empties the store if it still belongs to id: the bytes are zeroed before they are dropped. A
     * store that another capture has taken over is left alone.
     */
    public final synchronized void release(String id) {
        if (!Equality.areEqual(currentId, id)) {
            return;
        }
        byte[] bytes = (byte[]) data;
        if (bytes != null) {
            Arrays.fill(bytes, 0, bytes.length, (byte) 0);
        }
        data = null;
        currentId = null;
    }
}
