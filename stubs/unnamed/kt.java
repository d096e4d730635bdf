// Stand-in for kotlinx.coroutines' Job.Key (a CoroutineContext.Key), called here under the name kt; a is the key.
package unnamed;

public final class kt {
    public static final kt a = new kt();
}
