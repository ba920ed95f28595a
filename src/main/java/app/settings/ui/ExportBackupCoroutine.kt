/*
 * Opens the picked document for writing, writes the view model's JSON export into it, and shows a
 * toast for success or failure.
 */
package app.settings.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.lorsatra.ui.screens.settings.SettingsViewModel

// Counterpart of restoreDataCoroutine: writes the records' JSON into the picked document.
suspend fun exportBackupCoroutine(
  appContext: Context,
  uri: Uri,
  viewModel: SettingsViewModel
) {
  try {
    // If the resolver returns no stream, nothing is written and no toast shows.
    appContext.contentResolver.openOutputStream(uri)?.use { outputStream ->
      val json = viewModel.exportRecordsAsJson()
      outputStream.bufferedWriter().use { it.write(json) }
      Toast.makeText(appContext, "数据备份成功 ✨", Toast.LENGTH_SHORT).show()
    }
  } catch (e: Exception) {
    Toast.makeText(appContext, "备份失败了 😣", Toast.LENGTH_SHORT).show()
  }
}
