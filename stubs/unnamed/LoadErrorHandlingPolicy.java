// Stand-in for Media3's LoadErrorHandlingPolicy, called here under the name LoadErrorHandlingPolicy; only passed on.
package unnamed;

public final class LoadErrorHandlingPolicy {
}
