// Stand-in for the library's SDK bridge base class, called here under the name SdkBridge.
package unnamed;

public abstract class SdkBridge {
}
