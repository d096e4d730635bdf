// Stand-in for protobuf-lite's CodedInputStreamReader (a Schema's Reader), called here under the name ProtoReader.
package unnamed;

public final class ProtoReader {
    public final CodedInput input;
    /** The last tag read: field number << 3 | wire type. */
    public int tag;

    public ProtoReader(CodedInput input) {
        this.input = input;
    }

    /** Reads the next tag and returns its field number, or Integer.MAX_VALUE at the end. */
    public int readTag() throws InvalidMessageException {
        tag = input.readTag();
        return tag == 0 ? Integer.MAX_VALUE : tag >>> 3;
    }

    public void checkWireType(int wireType) throws InvalidMessageException {
        if ((tag & 7) != wireType) {
            throw InvalidMessageException.invalidWireType();
        }
    }

    public ByteString readBytes() throws InvalidMessageException {
        checkWireType(2);
        return input.readBytes();
    }
}
