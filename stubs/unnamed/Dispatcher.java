// Stand-in for an unidentified callback dispatcher, called here under the name Dispatcher: it runs task
// callbacks on the executor it is given (DispatchRunnable2 kind 16).
package unnamed;

import java.util.concurrent.Executor;

public class Dispatcher {
    /** The DefaultHandler it reports through. */
    public final Object handler;

    public Dispatcher(Object handler) {
        this.handler = handler;
    }

    public void execute(Executor executor, TaskCallback callback) {
        executor.execute(callback::run);
    }
}
