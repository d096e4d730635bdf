// Stand-in for audioswitch's ProductionLogger (the Logger the audio engine parts share), called here
// under the name ThreadConfig.
package unnamed;

public final class ThreadConfig {
    public ThreadConfig(int kind, boolean loggingEnabled) {
    }
}
