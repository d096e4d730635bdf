// Stand-in for Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal), called here under the name
// ContinuationBase: the state of a suspended call, resumed through invokeSuspend.
package unnamed;

public abstract class ContinuationBase implements Resumable {
    public ContinuationBase(ContinuationBase completion) {
    }

    public abstract Object invokeSuspend(Object result);
}
