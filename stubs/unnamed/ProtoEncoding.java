// Stand-in for firebase-encoders-proto's Protobuf.IntEncoding as ML Kit copies it, called here under the
// name ProtoEncoding (and EnumEncoding, TagEncoding, ErrorCodeIntEncoding, UseCasesIntEncoding, ProtoIntEncoding).
package unnamed;

public enum ProtoEncoding {
    DEFAULT, SIGNED, FIXED
}
