/*
 * Continuation object whose invokeSuspend stores the incoming result, sets the sign bit of label,
 * and calls owner.step again with null, 0, null and itself as the continuation.
 */
package unnamed;

import java.util.List;

public final class OwnerContinuation extends ContinuationBase {
    public int value;
    public Owner receiver;
    public List items;
    public StateMachine state;
    public Object result;
    public int label;
    public final Owner owner;

    public OwnerContinuation(Owner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.step(null, 0, null, this);
    }
}
