// Stand-in for the dispatcher a LifecycleBoundTask is registered with (androidx.activity's OnBackPressedDispatcher), called here under the name TaskHost.
package unnamed;

public class TaskHost {
}
