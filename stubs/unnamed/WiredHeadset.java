// Stand-in for audioswitch's AudioDevice.WiredHeadset (com.twilio.audioswitch).
package unnamed;

public final class WiredHeadset extends HeadsetBase {
    @Override
    public final String getName() {
        return "Wired Headset";
    }
}
