// Stand-in for a task that runs only while its lifecycle is started (androidx.activity's OnBackPressedCallback), called here under the name LifecycleBoundTask.
package unnamed;

public class LifecycleBoundTask {
    public boolean active;
    public boolean cancelled;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void cancel() {
        cancelled = true;
        active = false;
    }
}
