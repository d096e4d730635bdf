// Stand-in for audioswitch's AudioDevice.Speakerphone (com.twilio.audioswitch).
package unnamed;

public final class Speakerphone extends HeadsetBase {
    @Override
    public final String getName() {
        return "Speakerphone";
    }
}
