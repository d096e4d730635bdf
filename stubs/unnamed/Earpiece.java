// Stand-in for audioswitch's AudioDevice.Earpiece (com.twilio.audioswitch).
package unnamed;

public final class Earpiece extends HeadsetBase {
    @Override
    public final String getName() {
        return "Earpiece";
    }
}
