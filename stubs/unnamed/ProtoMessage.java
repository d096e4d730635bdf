// Stand-in for the message type a protobuf-lite Schema works on, called here under the name ProtoMessage.
package unnamed;

public interface ProtoMessage {
}
