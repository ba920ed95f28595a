/*
 * Continuation for UserSettingsRepositoryImpl's getUserSettings: each resumption keeps the
 * delivered value in result and calls that method again, passing this object as its continuation.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUserSettingsContinuation extends ContinuationImpl {

    public UserSettingsRepositoryImpl  delegate;

    public Object result;

    public int label;

    public final UserSettingsRepositoryImpl owner;

    public GetUserSettingsContinuation(UserSettingsRepositoryImpl owner,Continuation continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        // Stored on the object because getUserSettings is re-entered with only this continuation,
        // not the argument.
        this.result = $result;
        // Sign bit flags the continuation as resumed for the owner's state machine
        this.label |= Integer.MIN_VALUE;

        return  owner.getUserSettings(this);
    }
}
