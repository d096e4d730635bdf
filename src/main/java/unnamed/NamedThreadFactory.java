package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Names the threads of a plugin's executor; kind 0 is MusicPlugin's decoder.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "galdavia-music-" + this.kind);
    }
}
