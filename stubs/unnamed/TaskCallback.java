// Stand-in for the callback an unidentified dispatcher runs on an executor, called here under the name
// TaskCallback.
package unnamed;

public interface TaskCallback {
    void run();
}
