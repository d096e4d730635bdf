// Stand-in for androidx.core's TypefaceCompat (its static sTypefaceCompatImpl), called here under the
// name TypefaceImplHolder.
package unnamed;

public final class TypefaceImplHolder {
    public static final TypefaceImpl impl = new TypefaceImpl();
}
