package z1;

import u2.e_2;
import w2.c_2;

/**
 * Per-call state for UserSettingsRepositoryImpl.getUserSettings; the delegate, result and label
 * fields survive across suspension between calls.
 */
public final class GetUserSettingsContinuation extends c_2 {

    public UserSettingsRepositoryImpl  delegate;

    public Object result;

    public int label;

    public final UserSettingsRepositoryImpl owner;

    public GetUserSettingsContinuation(UserSettingsRepositoryImpl owner,e_2 continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        this.result = $result;
        // Sign bit flags the continuation as resumed for the owner's state machine
        this.label |= Integer.MIN_VALUE;

        // Re-enters the owner with this same object instead of a new one, keeping the stored
        // result visible.
        return  owner.getUserSettings(this);
    }
}
