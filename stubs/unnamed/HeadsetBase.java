// Stand-in for audioswitch's AudioDevice (com.twilio.audioswitch), called here under the name HeadsetBase.
package unnamed;

public abstract class HeadsetBase {
    public abstract String getName();
}
