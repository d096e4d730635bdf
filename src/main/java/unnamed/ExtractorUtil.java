/*
 * Static helpers with no shared state: one probes input to recognize media, the other parses a
 * seek table into parallel time and offset arrays.
 */
package unnamed;

import java.util.Arrays;

public abstract class ExtractorUtil {
	public static ProbeResult probeMedia(ExtractorInput input, boolean enableAdExtractor, boolean enableAdExtractorFlvHack) {
		// Ad extractor off picks PRIMARY; on with the FLV hack picks SECONDARY; on without it
		// passes null options.
		ProbeOptions flags = enableAdExtractor ? (enableAdExtractorFlvHack ? ProbeOptionPresets.SECONDARY : null) : ProbeOptionPresets.PRIMARY;
		SniffingProbe probeFactory = new SniffingProbe(0);
		ProbeResult result = probeFactory.probe(input, flags, 0);
		// A result with no tracks counts as no match.
		if(result != null && result.tracks.length != 0) {
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Layout: one skipped byte, 24-bit byte size, then 18-byte entries: time, offset, two skipped
	 * bytes. 90 bytes gives 5 entries.
	 */
	public static BoundedCache parseSeekTable(ParsableByteArray data) {
		data.skipBytes(1);
		int frameBytes = data.readUnsignedInt24();
		Equality.checkArgument(frameBytes >= 0, "Seek table size must not be negative.");
		long tableEnd = (long)data.position + frameBytes;
		int entryCount = frameBytes / 18;
		// Caps the first allocation at 32 so a large declared size does not preallocate; 1800
		// bytes gives 100 entries, grown 32, 64, then 100.
		int capacity = Math.min(entryCount, 32);
		long[] timesUs = new long[capacity];
		long[] offsets = new long[capacity];
		int count = 0;
		for(int i = 0; i < entryCount; i++) {
			long timeUs = data.readLong();
			// A time of -1 ends the table early; leftover bytes are skipped below.
			if(timeUs == -1) {
				break;
			}
			if(i == timesUs.length) {
				int newCapacity = (int)Math.min((long)entryCount, 2L * timesUs.length);
				timesUs = Arrays.copyOf(timesUs, newCapacity);
				offsets = Arrays.copyOf(offsets, newCapacity);
			}
			timesUs[i] = timeUs;
			offsets[i] = data.readLong();
			count = i + 1;
			data.skipBytes(2);
		}
		if(count != timesUs.length) {
			timesUs = Arrays.copyOf(timesUs, count);
			offsets = Arrays.copyOf(offsets, count);
		}
		// Moves to the declared end, consuming entries after a terminator and any remainder under
		// 18 bytes.
		data.skipBytes((int)(tableEnd - data.position));
		return new BoundedCache(29, timesUs, offsets);
	}
}
