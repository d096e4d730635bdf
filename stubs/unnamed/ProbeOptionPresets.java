// Stand-in for the ID3 frame predicates of Media3 (Id3Decoder.NO_FRAMES_PREDICATE and the MP3 extractor's
// required-frames predicate), called here under the name ProbeOptionPresets.
package unnamed;

public final class ProbeOptionPresets {
    /** Keeps no frame: the tags are only stepped over. */
    public static final ProbeOptions PRIMARY = (majorVersion, id0, id1, id2, id3) -> false;

    /** Keeps only the comment (COMM/COM) and MPEG location lookup table (MLLT/MLL) frames. */
    public static final ProbeOptions SECONDARY = (majorVersion, id0, id1, id2, id3) ->
            (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                    || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
}
