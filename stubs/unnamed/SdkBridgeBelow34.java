// Stand-in for the library's SDK bridge for levels below 34, called here under the name SdkBridgeBelow34.
package unnamed;

public final class SdkBridgeBelow34 extends SdkBridge {
}
