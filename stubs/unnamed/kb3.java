// Stand-in for the nested message type of ConfigMessage's zzf field (protobuf-lite generated code), called here as kb3.
package unnamed;

public class kb3 {
}
