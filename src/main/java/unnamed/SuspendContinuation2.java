/*
 * Holds locals (iterator, items, index, size) across suspensions; invokeSuspend stores the result,
 * sets the sign bit of label and calls owner.j with null and zero arguments plus this object.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation2 extends ContinuationBase {

    public final StateMachine owner;

    public Object result;

    public State iterator;

    public List items;

    public int index;

    public int size;

    public int label;

    public SuspendContinuation2(final StateMachine owner, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.j(null, 0, 0, 0, null, this);
    }
}
