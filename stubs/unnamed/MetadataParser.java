// Stand-in for emoji2's MetadataListReader, called here under the name MetadataParser.
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MetadataParser {
    /**
     * The emoji metadata of an OpenType font: the "Emji" data map of its "meta" table. Offsets of
     * the data maps count from the start of the meta table.
     */
    public static ByteBuffer parse(ByteBuffer font) throws IOException {
        ByteBuffer b = font.duplicate();
        int numTables = b.getShort(4) & 0xffff;
        for (int i = 0; i < numTables; i++) {
            if (b.getInt(12 + 16 * i) == 0x6d657461) {
                int meta = b.getInt(12 + 16 * i + 8);
                int count = b.getInt(meta + 12);
                for (int j = 0; j < count; j++) {
                    int record = meta + 16 + 12 * j;
                    if (b.getInt(record) == 0x456d6a69) {
                        b.position(meta + b.getInt(record + 4));
                        b.limit(b.position() + b.getInt(record + 8));
                        return b.slice();
                    }
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
