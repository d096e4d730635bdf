package unnamed;

public abstract class SdkBridgeHolder {
    public static final n0 bridge;

    static {
        final Integer value = o01.a;

        // 创建对应的桥接类实例，值低于 34 时使用 dh0
        bridge = value != null && value < 34 ? new dh0() : new im1();
    }

    public SdkBridgeHolder() {
    }

    public SdkBridgeHolder(int i) {
    }
}
