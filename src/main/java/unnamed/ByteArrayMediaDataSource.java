package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

/**
 * Serves a thumbnail request's bytes to MediaMetadataRetriever. Reads fail once the request is no
 * longer active, so a cancelled or timed-out one stops early.
 */
public final class ByteArrayMediaDataSource extends MediaDataSource {
    public final byte[] data;
    public final ThumbnailTask task;

    public ByteArrayMediaDataSource(ThumbnailTask task) {
        this.data = task.data;
        this.task = task;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        if (!this.task.isActive()) {
            throw new IOException("Request ended");
        }
        if (position >= this.data.length) {
            return -1;
        }
        int count = (int) Math.min(size, this.data.length - position);
        System.arraycopy(this.data, (int) position, buffer, offset, count);
        return count;
    }

    @Override
    public final long getSize() {
        return this.data.length;
    }

    @Override
    public final void close() {
    }
}
