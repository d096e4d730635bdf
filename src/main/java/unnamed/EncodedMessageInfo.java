/*
 * Holds a message prototype, its encoded info string and its object table, and decodes a flags
 * integer from the leading characters of that string. `getSyntax` maps the flag bits to one of
 * three syntax codes.
 */
package unnamed;

public final class EncodedMessageInfo {
    public final MessagePrototype info;
    public final int flags;
    public final String encodedInfo;
    public final Object[] objects;

    public EncodedMessageInfo(MessagePrototype defaultInstance, String encodedInfo, Object[] objects) {
        this.info = defaultInstance;
        this.encodedInfo = encodedInfo;
        this.objects = objects;
        // `encodedInfo` must be non-empty, since its first character is always read.
        char firstChar = this.encodedInfo.charAt(0);
        if (!(firstChar >= 55296)) {
            this.flags = firstChar;
            return;
        }

        // Chars at or above 0xD800 carry 13 more bits each; the first lower char ends the value.
        int result = firstChar & 8191;
        int shift = 13;
        int index = 1;
        char nextChar;
        while (true) {
            int nextIndex = index + 1;
            nextChar = this.encodedInfo.charAt(index);
            if (!(nextChar >= 55296)) {
                break;
            }
            result |= (nextChar & 8191) << shift;
            shift += 13;
            index = nextIndex;
        }

        // The terminating character adds its whole value at the current shift, so 0xD801 followed
        // by 0x0005 gives 1 | (5 << 13) = 40961.
        this.flags = result | (nextChar << shift);
    }

    public final int getSyntax() {
        int flags = this.flags;
        // Bit 1 takes precedence over bit 4: bit 1 gives 1, otherwise bit 4 gives 3, and neither
        // gives 2.
        if ((flags & 1) != 0) {
            return 1;
        }
        return (flags & 4) == 4 ? 3 : 2;
    }
}
