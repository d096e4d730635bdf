// Stand-in for protobuf-lite's GeneratedMessageLite.Builder of ConfigMessage, called here under the name ef3.
package unnamed;

public final class ef3 {
    public ef3(LiteMessage defaultInstance) {
    }
}
