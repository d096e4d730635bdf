// Stand-in for Kotlin's Triple (kotlin.Triple), called here under the name tg2.
package unnamed;

import java.io.Serializable;

public final class tg2 implements Serializable {
    public final Object a;
    public final Object b;
    public final Object c;

    public tg2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public String toString() {
        return "(" + a + ", " + b + ", " + c + ")";
    }
}
