/*
 * Continuation for RecordRepositoryImpl's getRecordsBetween: each resumption records the incoming
 * value and re-enters that method with itself.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetRecordsBetweenContinuation extends ContinuationImpl {

    public RecordRepositoryImpl delegate;

    public Object result;

    public int label;

    public final RecordRepositoryImpl owner;

    public GetRecordsBetweenContinuation(RecordRepositoryImpl owner,Continuation continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sign bit flags the continuation as resumed for the owner's state machine
        label |= Integer.MIN_VALUE;

        // Both leading arguments are null here, so the resumed value reaches the method only
        // through this continuation's fields.
        return owner.getRecordsBetween(null,null,this);
    }
}
