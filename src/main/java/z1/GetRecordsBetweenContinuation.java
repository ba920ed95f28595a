package z1;

import u2.e_2;
import w2.c_2;

/**
 * Per-call state for RecordRepositoryImpl.getRecordsBetween; the delegate, result and label fields
 * survive across suspension between calls.
 */
public final class GetRecordsBetweenContinuation extends c_2 {

    public RecordRepositoryImpl delegate;

    public Object result;

    public int label;

    public final RecordRepositoryImpl owner;

    public GetRecordsBetweenContinuation(RecordRepositoryImpl owner,e_2 continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sign bit flags the continuation as resumed for the owner's state machine
        label |= Integer.MIN_VALUE;

        // Both range arguments are passed as null on re-entry, so only what this object holds
        // carries over.
        return owner.getRecordsBetween(null,null,this);
    }
}
