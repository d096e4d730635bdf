/*
 * Merges consecutive TrueHD samples into chunks of up to 16 and reports each chunk to a
 * TrackOutput as one metadata entry. Feed ignores samples until detectSyncHeader has seen a sync
 * header. A partial chunk is only emitted when flushPendingSampleMetadata is called.
 */
package unnamed;

public final class TrueHdSyncReader {
	public final byte[] headerBuffer = new byte[10];
	public boolean foundSync;
	public int pendingSampleCount;
	public long pendingSampleTimeUs;
	public int pendingSampleFlags;
	public int pendingSampleSize;
	public int lastSampleOffsetBytes;

	public TrueHdSyncReader() {
	}

	public void feed(TrackOutput output, long sampleChunkTargetTimeUs, int flags, int sampleSize, int sampleOffsetBytes, DrmInitData sampleDrmInitData) {
		// Rejects a sample whose end, offset plus size, lies before the previously recorded
		// offset.
		Equality.checkArgument(this.lastSampleOffsetBytes <= sampleSize + sampleOffsetBytes, "TrueHD chunk samples must be contiguous in the sample queue.");
		if(this.foundSync) {
			// The first sample of a chunk fixes its time and flags and restarts the size total.
			if(this.pendingSampleCount++ == 0) {
				this.pendingSampleTimeUs = sampleChunkTargetTimeUs;
				this.pendingSampleFlags = flags;
				this.pendingSampleSize = 0;
			}

			this.pendingSampleSize += sampleSize;
			this.lastSampleOffsetBytes = sampleOffsetBytes;
			if(this.pendingSampleCount >= 16) {
				this.flushPendingSampleMetadata(output, sampleDrmInitData);
			}
		}
	}

	public void flushPendingSampleMetadata(TrackOutput output, DrmInitData sampleDrmInitData) {
		if(this.pendingSampleCount > 0) {
			// Reports the summed size with the last sample's offset, then starts a new chunk.
			output.sampleMetadata(this.pendingSampleTimeUs, this.pendingSampleFlags, this.pendingSampleSize, this.lastSampleOffsetBytes, sampleDrmInitData);
			this.pendingSampleCount = 0;
		}

	}

	public void detectSyncHeader(ExtractorInput input) {
		if(!this.foundSync) {
			// Peeking then resetting leaves the read position unchanged, so the header bytes
			// remain for normal reading.
			input.peekFully(this.headerBuffer, 0, 10);
			input.resetPeekPosition();
			// Sync pattern at bytes 4..7; the sample count comes from byte 8 or 9.
			int sampleCount = 0;
			if(this.headerBuffer[4] == -8 && this.headerBuffer[5] == 114 && this.headerBuffer[6] == 111) {
				byte formatByte = this.headerBuffer[7];
				// Masking with 0xFE matches 186 or 187; 187 takes the rate from byte 9, else byte
				// 8.
				if((formatByte & 0xFE) == 186) {
					int rateByteIndex = (formatByte & 0xFF) == 187 ? 9 : 8;
					// Three rate bits shift 40: bits 0 give 40, bits 3 give 320, so a matched
					// header always yields a nonzero count.
					sampleCount = 40 << (this.headerBuffer[rateByteIndex] >> 4 & 7);
				}
			}
			if(sampleCount != 0) {
				this.foundSync = true;
			}

		}
	}
}
