/*
 * Reads a picked document as text, passes it to the view model's import and reports the outcome in
 * a short toast.
 */
package app.settings.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.lorsatra.ui.screens.settings.SettingsViewModel

suspend fun restoreDataCoroutine(
  appContext: Context,
  uri: Uri,
  viewModel: SettingsViewModel
) {
  try {
    // A null stream skips everything and shows no toast.
    appContext.contentResolver.openInputStream(uri)?.use { inputStream ->
      val json = inputStream.bufferedReader().use { it.readText() }
      val success = viewModel.importRecords(json)
      Toast.makeText(
        appContext,
        if (success) "数据恢复成功 ✨" else "数据格式不对哦 😣",
        Toast.LENGTH_SHORT
      ).show()
    }
  } catch (e: Exception) {
    // Any exception from opening, reading or importing ends here.
    Toast.makeText(appContext, "恢复失败了 😣", Toast.LENGTH_SHORT).show()
  }
}
