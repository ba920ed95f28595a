package gesture;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/**
 * Node state StateUpdateLambda updates: the invalidated flag, and the handle whose waiters are
 * released once the flag is set.
 */
public final class ModifierNode {
    public boolean invalidated;
    public final CompletableJob updateHandle = JobKt.Job(null);
}
