/*
 * Picks the SdkBridge once at class load from CachedSdkLevel.VALUE; a null level also selects
 * SdkBridgeFrom34.
 */
package unnamed;

public abstract class SdkBridgeHolder {
    public static final SdkBridge bridge;

    static {
        final Integer value = CachedSdkLevel.VALUE;

        // 创建对应的桥接类实例，值低于 34 时使用 SdkBridgeBelow34
        bridge = value != null && value < 34 ? new SdkBridgeBelow34() : new SdkBridgeFrom34();
    }

    public SdkBridgeHolder() {
    }

    public SdkBridgeHolder(int i) {
    }
}
