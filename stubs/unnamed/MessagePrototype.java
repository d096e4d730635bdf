// Stand-in for protobuf-lite's MessageLite, called here under the name MessagePrototype.
package unnamed;

public interface MessagePrototype {
}
