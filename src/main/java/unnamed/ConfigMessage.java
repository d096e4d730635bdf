/*
 * Lite protobuf message whose dynamicMethod dispatches on a method code. Code 1 returns byte 1, 3
 * returns the encoded message info, 4 returns a new instance, 5 a builder over the default
 * instance and 6 the default instance itself. Code 2 and any other code return null.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage implements MessageLiteOrBuilder {

    private static final ConfigMessage zzb;

    private int zzd;

    private NestedConfigMessage zzf;

    private ByteString zze = ByteString.EMPTY;

    private int zzg = 1;

    private float zzh = 0.75F;

    private boolean zzi = true;

    static {
        // Creates the single default instance and registers it under this class when the class
        // loads.
        registerDefaultInstance(ConfigMessage.class, zzb = new ConfigMessage());
    }

    @Override
    public final Object dynamicMethod(final int method, final LiteMessage arg) {
        final int n2 = method - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            return null;
                        }
                        return ConfigMessage.zzb;
                    }
                    return new ConfigMessageBuilder(ConfigMessage.zzb);
                }
                return new ConfigMessage();
            }
            final Object[] array = {"", "", "", "", "", ""};
            final ConfigMessage defaultInstance = ConfigMessage.zzb;
            return new EncodedMessageInfo(defaultInstance, "", array);
        }
        return (byte)1;
    }
}
