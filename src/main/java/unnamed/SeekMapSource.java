/*
 * Answers a media extractor's seek queries in three ways chosen by mode. Mode 0 asks every track
 * of a reader and keeps the seek point with the lowest byte position. Mode 1 looks up a
 * sample-number table. Mode 2, the default, returns one fixed range built at construction. Only
 * modes 0 and 1 report themselves as seekable.
 */
package unnamed;

public class SeekMapSource implements SeekMap {
    public final long durationUs;
    public int mode;

    public final Object source;

    public SeekMapSource(long durationUs) {
        this(durationUs, 0);
    }

    /**
     * Builds an unseekable map whose only seek point sits at time 0 and the given byte position.
     * Position 0 uses the shared START point.
     */
    public SeekMapSource(long durationUs, long position) {
        this.mode = 2;
        this.durationUs = durationUs;
        SeekPosition seekPoint = (position == 0) ? SeekPosition.START : new SeekPosition(0, position);
        source = new SeekRange(seekPoint, seekPoint);
    }

    public SeekMapSource(Object source, long durationUs, int mode) {
        this.mode = mode;
        this.source = source;
        this.durationUs = durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return switch (this.mode) {
            case 0 -> true;
            case 1 -> true;
            default -> false;
        };
    }

    @Override
    public final long getDurationUs() {
        return switch (this.mode) {
            case 0 -> durationUs;
            case 1 -> ((SampleTableInfo) source).getDurationUs();
            default -> durationUs;
        };
    }

    @Override
    public final SeekRange getSeekPoints(long timeUs) {
        return switch (this.mode) {
            case 0 -> {
                SeekRange seekPoints = ((TrackGroupReader) source).tracks[0].getSeekPoints(timeUs);
                // Starts from track 0 and switches to any later track whose first seek point has a
                // smaller byte position, so seeking starts early enough for every track.
                for (int i = 1; i < ((TrackGroupReader) source).tracks.length; i++) {
                    SeekRange seekPoints2 = ((TrackGroupReader) source).tracks[i].getSeekPoints(timeUs);
                    if (seekPoints2.first.position < seekPoints.first.position) {
                        seekPoints = seekPoints2;
                    }
                }
                yield seekPoints;
            }
            case 1 -> {
                SampleTableInfo info = (SampleTableInfo) source;
                info.seekTable.getClass();
                BoundedCache table = info.seekTable;
                long[] sampleNumbers = table.timesUs;
                long[] offsets = table.offsets;
                // Converts the time to a sample number, sampleRate * timeUs / 1000000, clamped to
                // 0 through totalSamples - 1. At 44100 Hz, 1000000 µs maps to sample 44100. The
                // last table entry at or below that sample is then found.
                int index = ThreadUtils.binarySearchFloor(sampleNumbers, ThreadUtils.constrainValue((info.sampleRate * timeUs) / 1000000, 0L, info.totalSamples - 1), false);

                // Index -1 means the sample lies before the first table entry, so sample 0 at
                // relative offset 0 is used.
                long sampleNumber = index == -1 ? 0L : sampleNumbers[index];
                long offset = index == -1 ? 0L : offsets[index];
                long seekTimeUs = (sampleNumber * 1000000) / info.sampleRate;
                // In this mode the durationUs field is added to each table offset as a base byte
                // position, while getDurationUs reads the duration from the table info.
                SeekPosition seekPosition = new SeekPosition(seekTimeUs, this.durationUs + offset);
                // An exact time match, or the last entry, gives one point. Otherwise the range
                // also includes the next entry, so the target time lies between the two points.
                if (seekTimeUs == timeUs || index == sampleNumbers.length - 1) {
                    yield new SeekRange(seekPosition, seekPosition);
                } else {
                    long nextSampleNumber = sampleNumbers[index + 1];
                    long nextOffset = offsets[index + 1];
                    yield new SeekRange(seekPosition, new SeekPosition((nextSampleNumber * 1000000) / info.sampleRate, this.durationUs + nextOffset));
                }
            }
            default -> ((SeekRange) source);
        };

    }
}
