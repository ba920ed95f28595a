package testing

import app.continuation.RecordRepositoryImpl
import app.continuation.UserSettingsRepositoryImpl
import com.lorsatra.data.local.database.AppDatabase
import com.lorsatra.di.DatabaseModule
import java.security.Security
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.RuntimeEnvironment
import security.EncryptionManager

/**
 * The host's side of the data layer for Robolectric tests: the key store stand-in installed, the
 * app's database opened through DatabaseModule in the test's application, and both repositories.
 */
class Host {
    init {
        // Declared before the properties, so the key store is in place before the database and
        // EncryptionManager are made.
        installKeyStore()
    }

    val database: AppDatabase = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication())
    val records = RecordRepositoryImpl(DatabaseModule.provideRecordDao(database), EncryptionManager())
    val settings = UserSettingsRepositoryImpl(DatabaseModule.provideUserSettingsDao(database))

    companion object {
        /** Installs the "AndroidKeyStore" stand-in, again if one from another sandbox is there. */
        fun installKeyStore() {
            // A provider from another sandbox is another class and fails this check, so it is
            // replaced.
            if (Security.getProvider("AndroidKeyStore") !is AndroidKeyStoreProvider) {
                Security.removeProvider("AndroidKeyStore")
                Security.addProvider(AndroidKeyStoreProvider())
            }
        }

        /** Runs suspending calls to their result; fails instead of hanging past 10 s. */
        fun <T> await(block: suspend () -> T): T = runBlocking { withTimeout(10_000) { block() } }
    }
}
