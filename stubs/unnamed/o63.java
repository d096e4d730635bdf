// Stand-in for protobuf-lite's MessageLiteOrBuilder, called here under the name o63.
package unnamed;

public interface o63 {
}
