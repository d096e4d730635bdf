// Stand-in for the reference an HLS playlist listener keeps of its PlaylistManager, called here under the name OwnerRef.
package unnamed;

public final class OwnerRef {
    public final Object manager;

    public OwnerRef(Object manager) {
        this.manager = manager;
    }
}
