// Stand-in for audioswitch's AudioSwitch (com.twilio.audioswitch), called here under the name EngineImpl: the
// engine for API 31+, which routes through AudioManager's communication devices.
package unnamed;

import android.content.Context;

import java.util.List;

public final class EngineImpl extends AudioEngine {
    public final AudioRouter router;

    public EngineImpl(Context context, EngineConfig focusListener, AudioRouter router, ThreadConfig logger, List devices, AudioPolicy policy) {
        super(policy, devices);
        this.router = router;
    }

    @Override
    public final List<HeadsetBase> listDevices() {
        return this.router.listDevices();
    }

    @Override
    public final void route(HeadsetBase device) {
        this.router.route(device);
    }

    @Override
    public final void watch(boolean on) {
        this.router.watch(on ? this::refresh : null);
    }
}
