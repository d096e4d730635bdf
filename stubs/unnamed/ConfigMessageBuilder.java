// Stand-in for protobuf-lite's GeneratedMessageLite.Builder of ConfigMessage, called here under the name ConfigMessageBuilder.
package unnamed;

public final class ConfigMessageBuilder {
    public ConfigMessageBuilder(LiteMessage defaultInstance) {
    }
}
