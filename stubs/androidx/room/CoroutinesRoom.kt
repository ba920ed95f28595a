// Stand-in for androidx.room.CoroutinesRoom.execute: runs a DAO's callable for a suspending caller
// on the database's dispatcher, cancellable; inside a transaction it runs in place on its thread.
package androidx.room

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object CoroutinesRoom {
    @JvmStatic
    suspend fun <R> execute(database: RoomDatabase, signal: CancellationSignal?, callable: Callable<R>): R {
        // SQLite transactions belong to a thread: withTransaction's block calls in on that thread.
        if (database.inTransaction()) return callable.call()
        return suspendCancellableCoroutine { continuation ->
            val job = CoroutineScope(database.dispatcher).launch {
                try {
                    continuation.resume(callable.call())
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
            }
            continuation.invokeOnCancellation { app.ui.modifiers.MultiActionLambda(15, signal, job).invoke(it) }
        }
    }
}
