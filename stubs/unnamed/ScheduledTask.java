// Stand-in for kotlinx.coroutines' DisposableHandle, called here under the name ScheduledTask: disposing
// cancels the scheduled run.
package unnamed;

public interface ScheduledTask {
    void dispose();
}
