// Stand-in for the failed outcome an unidentified error relay receives, called here under the name
// ErrorValue; it is a Kotlin Result failure (ErrorResult) whose error is read directly.
package unnamed;

public class ErrorValue extends ErrorResult {
    public final Throwable error;

    public ErrorValue(Throwable error) {
        super(error);
        this.error = error;
    }
}
