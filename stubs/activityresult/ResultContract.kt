// Stand-in for androidx.activity.result.contract.ActivityResultContract and the two
// ActivityResultContracts the settings screen uses, CreateDocument and OpenDocument (androidx.activity,
// not served).
package activityresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Untyped, unlike the real ActivityResultContract<I, O>; wrong inputs fail at the cast.
 */
abstract class ResultContract {
    abstract fun createIntent(context: Context, input: Any?): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?
}

/** Picks a document to create; input: the suggested file name; result: its Uri or null. */
class CreateDocument(private val mimeType: String) : ResultContract() {
    override fun createIntent(context: Context, input: Any?): Intent =
        Intent(Intent.ACTION_CREATE_DOCUMENT)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_TITLE, input as String)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}

/** Picks a document to open; input: the accepted MIME types (Array<String>); result: its Uri or null. */
class OpenDocument : ResultContract() {
    override fun createIntent(context: Context, input: Any?): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT)
            .putExtra(Intent.EXTRA_MIME_TYPES, input as Array<String>)
            .setType("*/*")

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}
