// Stand-in for the nested message type of ConfigMessage's zzf field (protobuf-lite generated code), called here as NestedConfigMessage.
package unnamed;

public class NestedConfigMessage {
}
