// Stand-in for Media3's Id3Peeker (androidx.media3.extractor.Id3Peeker), called here under the name SniffingProbe.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class SniffingProbe {
    public SniffingProbe(int kind) {
    }

    /**
     * Peeks the ID3v2 tags at the peek position and lists the ids of the frames the predicate keeps (every frame
     * when it is null). Leaves the peek position just after the tags. Null when there is no tag; no flags are
     * defined.
     */
    public ProbeResult probe(ExtractorInput input, ProbeOptions predicate, int flags) {
        input.resetPeekPosition();
        ArrayList<String> ids = null;
        byte[] header = new byte[10];
        int peeked = 0;
        while (input.peekPosition + 10 <= input.data.length) {
            input.peekFully(header, 0, 10);
            if (header[0] != 'I' || header[1] != 'D' || header[2] != '3') {
                break;
            }
            int major = header[3];
            int size = synchsafe(header, 6);
            byte[] tag = new byte[size];
            input.peekFully(tag, 0, size);
            peeked += 10 + size;
            ids = ids == null ? new ArrayList<>() : ids;
            int idLength = major == 2 ? 3 : 4;
            int frameHeader = major == 2 ? 6 : 10;
            for (int p = 0; p + frameHeader <= size && tag[p] != 0; ) {
                int frameSize = major == 2 ? (tag[p + 3] & 0xFF) << 16 | (tag[p + 4] & 0xFF) << 8 | tag[p + 5] & 0xFF
                        : major == 4 ? synchsafe(tag, p + 4)
                        : (tag[p + 4] & 0xFF) << 24 | (tag[p + 5] & 0xFF) << 16 | (tag[p + 6] & 0xFF) << 8 | tag[p + 7] & 0xFF;
                if (predicate == null || predicate.evaluate(major, tag[p], tag[p + 1], tag[p + 2], major == 2 ? 0 : tag[p + 3])) {
                    ids.add(new String(tag, p, idLength, StandardCharsets.ISO_8859_1));
                }
                p += frameHeader + frameSize;
            }
        }
        input.peekPosition = input.position + peeked;
        return ids == null ? null : new ProbeResult(ids.toArray(new String[0]));
    }

    /** Four 7-bit bytes. */
    private static int synchsafe(byte[] b, int at) {
        return (b[at] & 0x7F) << 21 | (b[at + 1] & 0x7F) << 14 | (b[at + 2] & 0x7F) << 7 | b[at + 3] & 0x7F;
    }
}
