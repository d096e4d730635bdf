// Stand-in for the merged default handler class (by kind), called here under the name DefaultHandler.
package unnamed;

public final class DefaultHandler {
    public DefaultHandler(int kind) {
    }
}
