// Stand-in for protobuf-lite's ExtensionRegistryLite, called here under the name ExtensionLookup.
package unnamed;

public class ExtensionLookup {
}
