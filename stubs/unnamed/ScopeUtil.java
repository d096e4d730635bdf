// Stand-in for an unidentified library's scope helper, called here under the name ScopeUtil.
package unnamed;

public final class ScopeUtil {
    public static void release(ManagedScope scope) {
        scope.release();
    }
}
