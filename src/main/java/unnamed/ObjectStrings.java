/*
 * Builds debug strings: identityHexString gives the identity hash in hex, and safeToString returns
 * a Printable's own toString, otherwise text@hex, and falls back to ClassName@hex when building
 * that text throws.
 */
package unnamed;

public abstract class ObjectStrings {
    public static final String identityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final String safeToString(Resumable obj) {
        if (obj instanceof Printable) {
            return ((Printable) obj).toString();
        }
        Object result;
        try {
            result = obj + "@" + identityHexString(obj);
        } catch (Throwable th) {
            // The failure is wrapped so that exceptionOrNull can detect it below.
            result = new ErrorResult(th);
        }
        // falls back to the class name when toString() fails
        Throwable failure = NullChecks.exceptionOrNull(result);
        Object str = result;
        if (failure != null) {
            str = obj.getClass().getName() + '@' + identityHexString(obj);
        }
        return (String) str;
    }
}
