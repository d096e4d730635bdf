// Stand-in for Media3's LoadErrorHandlingPolicy, called here ds3; only passed on.
package unnamed;

public final class ds3 {
}
