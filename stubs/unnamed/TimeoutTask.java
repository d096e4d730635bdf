// Stand-in for the Runnable that kotlinx.coroutines' Delay.invokeOnTimeout runs, called here under the name TimeoutTask.
package unnamed;

public interface TimeoutTask extends Runnable {
}
