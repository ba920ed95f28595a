/*
 * Continuation for RecordRepositoryImpl's getTodayRecords, re-entering that method with itself
 * each time it resumes, after storing the resumed value.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetTodayRecordsContinuation extends ContinuationImpl {

    public RecordRepositoryImpl delegate;

    public Object result;

    public int label;

    public final RecordRepositoryImpl owner;

    public GetTodayRecordsContinuation(RecordRepositoryImpl owner,Continuation continuation) {
        super(continuation);

        this.owner = owner;

    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sign bit flags the continuation as resumed for the owner's state machine
        label |= Integer.MIN_VALUE;

        // Whatever getTodayRecords returns, a value or the suspension marker, goes straight back
        // to ContinuationImpl's resume loop.
        return owner.getTodayRecords(this);
    }
}
