package common;

import kotlinx.coroutines.CompletableJob;

public final class Utils {
    private Utils() {
    }

    public static void require(boolean value) {
        if (!value) {
            throw new IllegalArgumentException();
        }
    }

    /** Releases whoever awaits the update the handle stands for. */
    public static void awaitUpdate(CompletableJob updateHandle) {
        updateHandle.complete();
    }
}
