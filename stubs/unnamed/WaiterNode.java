// Stand-in for Guava's AbstractFuture.Waiter, called here under the name WaiterNode: a thread parked on
// the future, linked to the next waiter.
package unnamed;

public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}
