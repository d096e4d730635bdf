// Stand-in for protobuf-lite's CodedInputStream over a byte array, called here under the name CodedInput.
package unnamed;

import java.util.Arrays;

/**
 * Reads protobuf wire values from a byte array, moving position forward; running out of bytes
 * throws InvalidMessageException.
 */
public final class CodedInput {
    public final byte[] buffer;
    public int position;

    public CodedInput(byte[] buffer) {
        this.buffer = buffer;
    }

    /** The next tag, or 0 at the end of the input. */
    public int readTag() throws InvalidMessageException {
        // Unlike protobuf, which rejects a tag whose field number is 0, this stub returns such a
        // tag.
        return position == buffer.length ? 0 : (int) readVarint64();
    }

    public long readVarint64() throws InvalidMessageException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readByte();
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw new InvalidMessageException("CodedInputStream encountered a malformed varint.");
    }

    public int readFixed32() throws InvalidMessageException {
        return (int) readLittleEndian(4);
    }

    public long readFixed64() throws InvalidMessageException {
        return readLittleEndian(8);
    }

    public ByteString readBytes() throws InvalidMessageException {
        int length = (int) readVarint64();
        if (length < 0 || length > buffer.length - position) {
            throw new InvalidMessageException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        position += length;
        return new ByteString(Arrays.copyOfRange(buffer, position - length, position));
    }

    private long readLittleEndian(int count) throws InvalidMessageException {
        long result = 0;
        for (int i = 0; i < count; i++) {
            result |= (long) (readByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    private byte readByte() throws InvalidMessageException {
        if (position == buffer.length) {
            throw new InvalidMessageException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return buffer[position++];
    }
}
