// Stand-in for androidx.room.RoomDatabaseKt.withTransaction: runs block in one transaction on the
// database's dispatcher, so the DAO calls in it run in place on the transaction's thread.
@file:JvmName("RoomDatabaseKt")

package androidx.room

import kotlinx.coroutines.withContext

suspend fun <R> RoomDatabase.withTransaction(block: suspend () -> R): R = withContext(dispatcher) {
    beginTransaction()
    try {
        block().also { setTransactionSuccessful() }
    } finally {
        endTransaction()
    }
}
