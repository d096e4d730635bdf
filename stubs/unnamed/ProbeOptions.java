// Stand-in for Media3's Id3Decoder.FramePredicate, called here under the name ProbeOptions.
package unnamed;

public interface ProbeOptions {
    /** Whether to keep the ID3 frame with this id (id3 is 0 for 3-character ids of major version 2). */
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
