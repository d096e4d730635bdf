// Stand-in for the library's SDK bridge for level 34 and up, called here under the name SdkBridgeFrom34.
package unnamed;

public final class SdkBridgeFrom34 extends SdkBridge {
}
