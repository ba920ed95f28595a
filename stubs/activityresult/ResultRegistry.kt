// Stand-in for androidx.activity.result.ActivityResultRegistry and ActivityResultLauncher (androidx.activity,
// not served): launches a contract's intent with the activity's startActivityForResult and hands the parsed
// result of onActivityResult to the callback registered for its request code.
package activityresult

import android.app.Activity
import android.content.Intent

class ResultRegistry(private val activity: Activity) {
    private val codes = HashMap<String, Int>()
    private val callbacks = HashMap<Int, Pair<ResultContract, (Any?) -> Unit>>()

    /** Registers (or replaces) the callback under the key; the launcher starts the contract's intent. */
    fun register(key: String, contract: ResultContract, callback: (Any?) -> Unit): Launcher {
        // Sequential codes from 0x10000 per key; the real registry picks random ones from there.
        val requestCode = codes.getOrPut(key) { 0x10000 + codes.size }
        callbacks[requestCode] = contract to callback
        return Launcher(this, key, requestCode)
    }

    /** Called by the activity's onActivityResult; false when no callback is registered for the code. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val (contract, callback) = callbacks[requestCode] ?: return false
        callback(contract.parseResult(resultCode, data))
        return true
    }

    class Launcher internal constructor(
        private val registry: ResultRegistry,
        private val key: String,
        private val requestCode: Int
    ) {
        fun launch(input: Any?) {
            val contract = registry.callbacks[requestCode]?.first
                ?: error("Launcher for $key was unregistered")
            @Suppress("DEPRECATION")
            registry.activity.startActivityForResult(contract.createIntent(registry.activity, input), requestCode)
        }

        fun unregister() {
            registry.callbacks.remove(requestCode)
        }
    }
}
