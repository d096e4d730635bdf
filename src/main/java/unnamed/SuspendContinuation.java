/*
 * Keeps the state of a suspended call its owner makes: the result handed back on resumption, two
 * lists and a label. Resuming stores the result and re-enters the owner's resume with this object.
 */
package unnamed;

import java.util.ArrayList;

public final class SuspendContinuation extends ContinuationBase {
    public final ContinuationOwner owner;
    public Object result;
    public ArrayList firstList;
    public ArrayList secondList;
    public int label;

    public SuspendContinuation(ContinuationOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed before handing control back to the owner.
        this.label |= Integer.MIN_VALUE;
        return owner.resume(this);
    }
}
