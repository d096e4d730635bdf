/*
 * Serves media bytes from an in-memory array in one of two modes fixed at construction. Mode 0
 * reads the given array with no argument checks; mode 1 validates each read, throws IOException
 * while data is null, and close zeros then drops the array. Every method is synchronized, so close
 * cannot run between a read's null check and its copy.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayMediaSource extends MediaDataSource {
	/** 0: plain source over the given array; 1: checked source that wipes its data on close. */
	public final int mode;
	public byte[] data;

	public ByteArrayMediaSource(byte[] data) {
		this.mode = 0;
		this.data = data;
	}

	public ByteArrayMediaSource() {
		// Data stays null here, so getSize and readAt throw until the public field is assigned.
		this.mode = 1;
	}

	public synchronized void close() {
		if(this.mode == 0) return;

		if(this.data != null) Arrays.fill(this.data, (byte)0);

		this.data = null;
	}

	public synchronized long getSize() throws IOException {
		if(this.mode == 0) return this.data.length;

		if(this.data == null) throw new IOException("Music source closed");

		return this.data.length;
	}

	public synchronized int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
		if(this.mode == 0) {
			int read = -1;
			if(position < this.data.length) {
				long length = size;
				long end = position + length;
				// Clamps to the array end: with 100 bytes, position 90 and size 20, end is 110 and
				// read is 10.
				read = (int)(end > this.data.length ? length - (end - this.data.length) : length);
				System.arraycopy(this.data, (int)position, buffer, offset, read);
			}
			return read;
		}

		if(this.data == null) throw new IOException("Music source closed");

		// Comparing against buffer.length minus size avoids the int overflow that offset plus size
		// could hit.
		if(position >= 0L && offset >= 0 && size >= 0 && offset <= buffer.length - size) {
			if(size == 0) {
				return 0;
			} else if(position >= (long)this.data.length) {
				return -1;
			} else {
				int read = (int)Math.min((long)size, (long)this.data.length - position);
				System.arraycopy(this.data, (int)position, buffer, offset, read);
				return read;
			}
		} else {
			throw new IOException("Invalid source read");
		}
	}
}
