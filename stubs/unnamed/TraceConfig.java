// Stand-in for a static trace setting read before emoji2 builds its typeface (unidentified), called
// here under the name TraceConfig.
package unnamed;

public final class TraceConfig {
    public static int level;
}
