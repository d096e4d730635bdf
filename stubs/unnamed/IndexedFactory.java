// Stand-in for the merged factory class (R8 merges factories by kind) that ProviderHolder registers, called
// here under the name IndexedFactory: kind 1 makes providers through the handler.
package unnamed;

public final class IndexedFactory {
    public final int kind;
    public final Object handler;

    public IndexedFactory(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }
}
