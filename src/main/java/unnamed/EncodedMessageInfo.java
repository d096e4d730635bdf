package unnamed;

public final class EncodedMessageInfo {
    public final MessagePrototype info;
    public final int flags;
    public final String encodedInfo;
    public final Object[] objects;

    /**
     * A first char below 0xD800 is the flags value itself, so a first char of 5 gives flags 5.
     */
    public EncodedMessageInfo(MessagePrototype defaultInstance, String encodedInfo, Object[] objects) {
        this.info = defaultInstance;
        this.encodedInfo = encodedInfo;
        this.objects = objects;
        char charAt = this.encodedInfo.charAt(0);
        if (!(charAt >= 55296)) {
            this.flags = charAt;
            return;
        }

        // Chars at or above 0xD800 carry 13 more bits each; the first lower char ends the value.
        int result = charAt & 8191;
        int i = 13;
        int i2 = 1;
        char charAt2;
        while (true) {
            int i3 = i2 + 1;
            charAt2 = this.encodedInfo.charAt(i2);
            if (!(charAt2 >= 55296)) {
                break;
            }
            result |= (charAt2 & 8191) << i;
            i += 13;
            i2 = i3;
        }

        // The first char below 0xD800 supplies the bits above those already collected.
        this.flags = result | (charAt2 << i);
    }

    /**
     * If bit 1 is set the result is 1; otherwise bit 4 selects 3, and 2 is the remaining case.
     */
    public final int getSyntax() {
        int flags = this.flags;
        if ((flags & 1) != 0) {
            return 1;
        }
        return (flags & 4) == 4 ? 3 : 2;
    }
}
