// Stand-in for Media3's ExoPlayerImpl state as its posted lambdas see it (the video size and the ListenerSet), called here under the name PlayerState.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerState {
    public FrameSize frameSize = new FrameSize(0, 0);
    public final Listeners listeners = new Listeners();

    public interface Listener {
        void onVideoSizeChanged(FrameSize size);
    }

    public interface Event {
        void invoke(Listener listener);
    }

    /** Media3's ListenerSet: an event goes to every listener, in the order added. */
    public static final class Listeners extends CopyOnWriteArrayList<Listener> {
        public void sendEvent(int eventFlag, Event event) {
            for (Listener listener : this) {
                event.invoke(listener);
            }
        }
    }
}
