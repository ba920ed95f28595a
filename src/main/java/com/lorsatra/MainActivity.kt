/*
 * Builds the data layer and view models when the activity is created, then shows either a PIN
 * prompt or the three-tab main UI. The database, both repositories and the view-model factory are
 * made once in onCreate, and the factory's initializers share those repositories, so all three
 * view models see the same data. Inside setContent the stored lock setting decides what appears:
 * nothing until it is read, the verify prompt while locked, and a bottom-bar Scaffold with the
 * home, statistics and settings screens once unlocked.
 */
package com.lorsatra

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.continuation.RecordRepositoryImpl
import app.continuation.UserSettingsRepositoryImpl
import app.settings.ui.PinSetupLambda
import app.ui.viewmodel.currentViewModelStoreOwner
import com.google.gson.Gson
import com.lorsatra.di.DatabaseModule
import com.lorsatra.ui.screens.home.HomeScreen
import com.lorsatra.ui.screens.home.HomeViewModel
import com.lorsatra.ui.screens.settings.SettingsScreen
import com.lorsatra.ui.screens.settings.SettingsViewModel
import com.lorsatra.ui.screens.statistics.StatisticsScreen
import com.lorsatra.ui.screens.statistics.StatisticsViewModel
import security.EncryptionManager

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both repositories below use this one database instance, and through it its DAOs.
        val database = DatabaseModule.provideAppDatabase(applicationContext)
        // Only the record repository is given an EncryptionManager.
        val recordRepository = RecordRepositoryImpl(DatabaseModule.provideRecordDao(database), EncryptionManager())
        val userSettingsRepository = UserSettingsRepositoryImpl(DatabaseModule.provideUserSettingsDao(database))
        // Each initializer is keyed by its view model's class; the provider below calls the one
        // matching the class it is asked for.
        val factory = viewModelFactory {
            initializer { HomeViewModel(recordRepository, userSettingsRepository) }
            initializer { StatisticsViewModel(recordRepository) }
            initializer { SettingsViewModel(userSettingsRepository, recordRepository, Gson()) }
        }
        setContent {
            MaterialTheme {
                // Throws if composition offers no ViewModelStoreOwner.
                val owner = currentViewModelStoreOwner()!!
                // Remembered per owner, so recomposition reuses the provider, and the owner's
                // store keeps one instance per view model class.
                val viewModels = remember(owner) { ViewModelProvider.create(owner, factory) }
                // Read once here so that the lock prompt and the settings tab use the same
                // SettingsViewModel.
                val settingsViewModel = viewModels[SettingsViewModel::class]
                // Nothing shows until the stored lock setting is read; with the lock on, the PIN comes first.
                var locked by remember { mutableStateOf<Boolean?>(null) }
                // Runs once; missing settings count as unlocked, because null == true is false.
                LaunchedEffect(Unit) { locked = userSettingsRepository.getUserSettings()?.lockEnabled == true }
                when (locked) {
                    null -> {}
                    // Kind 1 is the verify dialog, as in SettingsScreen: a right PIN sets locked
                    // to false and the main UI replaces the prompt, while dismissing finishes the
                    // activity.
                    true -> PinSetupLambda(1, { pin -> settingsViewModel.verifyPin(pin).also { if (it) locked = false } }, ::finish)
                    false -> {
                        // tab goes back to 0 whenever this branch enters composition again, since
                        // its remember sits inside the branch.
                        var tab by remember { mutableIntStateOf(0) }
                        Scaffold(bottomBar = {
                            NavigationBar {
                                // Each pair's list index is the tab number that the when below
                                // switches on.
                                listOf("首页" to Icons.Rounded.Home, "统计" to Icons.Rounded.DateRange, "设置" to Icons.Rounded.Settings)
                                    .forEachIndexed { index, (label, icon) ->
                                        NavigationBarItem(tab == index, { tab = index }, { Icon(icon, null) }, label = { Text(label) })
                                    }
                            }
                        }) { padding ->
                            Box(Modifier.padding(padding)) {
                                // Any tab other than 0 or 1 shows the settings screen.
                                when (tab) {
                                    0 -> HomeScreen(viewModels[HomeViewModel::class])
                                    1 -> StatisticsScreen(viewModels[StatisticsViewModel::class])
                                    else -> SettingsScreen(settingsViewModel)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
