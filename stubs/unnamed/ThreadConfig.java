// Stand-in for audioswitch's ProductionLogger (the Logger the audio engine parts share), called here
// under the name ThreadConfig.
package unnamed;

public final class ThreadConfig {
    public final int kind;
    public final boolean loggingEnabled;

    public ThreadConfig(int kind, boolean loggingEnabled) {
        this.kind = kind;
        this.loggingEnabled = loggingEnabled;
    }
}
