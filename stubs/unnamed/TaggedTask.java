// Stand-in for a CameraX capture-callback lambda run on the app's executor, called here under the name TaggedTask.
package unnamed;

public final class TaggedTask implements Runnable {
    public TaggedTask(int kind, Object first, Object second) {
    }

    /**
     * Kind 7 hands the postview bitmap (second) to the capture (first). The app's in-memory capture
     * keeps only the final image (DispatchTask kind 22), so the postview is not used.
     */
    @Override
    public void run() {
    }
}
