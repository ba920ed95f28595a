/*
 * Keeps the settings screen state in a StateFlow and starts LoadUserSettings with this view model
 * when created. It writes age, lock flag and PIN hash back through the settings repository. It
 * also exports every record as JSON and imports records back with Gson. PINs are compared as
 * SHA-256 hex hashes: verifyPin hashes the input and matches it against currentPinHash, which
 * saveSettings sets together with hasPin.
 */
package com.lorsatra.ui.screens.settings

import repository.RecordRepository
import repository.UserSettingsRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.settings.ui.AgeUiState
import app.settings.ui.LoadUserSettings
import app.settings.ui.SetOptionAction

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.lorsatra.domain.model.Record
import com.lorsatra.domain.model.UserSettings

import java.security.MessageDigest

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingsViewModel(
    internal val userSettingsRepository: UserSettingsRepository,
    internal val recordRepository: RecordRepository,
    private val gson: Gson
) : ViewModel() {
    
    // 内部状态
    private val _settingsState = MutableStateFlow(
        // 提供初始默认值，细节属性由初始化时加载的设置填充
        AgeUiState(25, false, false)
    )
    
    // 暴露给UI的状态
    val uiState: StateFlow<AgeUiState> = _settingsState.asStateFlow()

    // 供 app.settings.ui 中的操作读写的内部状态
    internal val settingsState: MutableStateFlow<AgeUiState> get() = _settingsState
    
    // 保存当前PIN的哈希值，以便后续操作
    internal var currentPinHash: String? = null
    
    /**
     * Loading runs asynchronously, so the UI first sees the default state. While currentPinHash is
     * null, verifyPin returns false for every PIN.
     */
    init {
        viewModelScope.launch {
            LoadUserSettings(this@SettingsViewModel).run()
        }
    }

    /**
     * 导出所有记录为JSON
     */
    suspend fun exportRecordsAsJson(): String {
        val records = recordRepository.getAllRecords()
        return gson.toJson(records)
    }

    /**
     * 从JSON导入记录
     */
    suspend fun importRecords(json: String): Boolean {
        return try {
            // The anonymous TypeToken keeps the generic List<Record> type, so Gson builds Record
            // objects instead of maps.
            val type = object : TypeToken<List<Record>>() {}.type
            val records: List<Record> = gson.fromJson(json, type)
            // An empty list skips the save but still reports success.
            if (records.isNotEmpty()) {
                recordRepository.saveRecords(records)
            }
            true
        } catch (e: Exception) {
            // Any parse or save failure is caught and reported as false rather than thrown.
            e.printStackTrace()
            false
        }
    }

    /**
     * 计算PIN的SHA-256哈希，以十六进制字符串返回
     */
    fun hashPin(pin: String): String {
        val bytes = pin.toByteArray(Charsets.UTF_8)
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        // Each byte becomes two lowercase hex digits, so the 32-byte digest yields 64 characters;
        // a byte of -1 prints as ff.
        return digest.fold("") { str, byte -> str + "%02x".format(byte) }
    }

    /**
     * 年龄滑块的回调：保存新的年龄
     */
    fun updateAge(age: Float) {
        // toInt truncates the slider value, so 30.9 becomes 30.
        viewModelScope.launch { SetOptionAction(age.toInt()) }
    }

    /**
     * 校验输入的PIN：其哈希与当前PIN哈希一致时为真
     */
    fun verifyPin(pin: String): Boolean = hashPin(pin) == currentPinHash

    /**
     * 保存设置的内部实现
     */
    internal suspend fun saveSettings(state: AgeUiState, pinHash: String?) {
        // 创建UserSettings对象进行保存
        val userSettings = UserSettings(
            age = state.age,
            lockEnabled = state.lockEnabled,
            pinHash = pinHash
        )
        
        // 保存到仓库
        userSettingsRepository.saveUserSettings(userSettings)
        
        // 更新UI状态
        _settingsState.value = state.copy(hasPin = pinHash != null)
        
        // 更新当前PIN
        currentPinHash = pinHash
    }
}
