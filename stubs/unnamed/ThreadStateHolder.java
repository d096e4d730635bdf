// Stand-in for Media3's BackgroundThreadStateHandler, called here under the name ThreadStateHolder:
// one value kept as a copy for the foreground looper and a copy for the background looper.
package unnamed;

public class ThreadStateHolder {
    /** LooperHandler of each side. */
    public final Object backgroundHandler;
    public final Object foregroundHandler;
    public Object backgroundState;
    public Object foregroundState;

    public ThreadStateHolder(LooperHandler backgroundHandler, LooperHandler foregroundHandler, Object initialState) {
        this.backgroundHandler = backgroundHandler;
        this.foregroundHandler = foregroundHandler;
        this.backgroundState = initialState;
        this.foregroundState = initialState;
    }
}
