package com.lorsatra.ui.screens.settings

import repository.RecordRepository
import repository.UserSettingsRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import settings.AgeUiState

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
    private val userSettingsRepository: UserSettingsRepository,
    private val recordRepository: RecordRepository,
    private val gson: Gson
) : ViewModel() {
    
    // 内部状态
    private val _settingsState = MutableStateFlow(
        // 提供初始默认值，细节属性由初始化时加载的设置填充
        AgeUiState(25, false, false)
    )
    
    // 暴露给UI的状态
    val uiState: StateFlow<AgeUiState> = _settingsState.asStateFlow()
    
    // 保存当前PIN的哈希值，以便后续操作
    private var currentPinHash: String? = null
    
    init {
        viewModelScope.launch {
            userSettingsRepository.getUserSettings().collect { settings ->
                if (settings != null) {
                    _settingsState.value = AgeUiState(settings.age, settings.lockEnabled, settings.pinHash != null)
                    currentPinHash = settings.pinHash
                }
            }
        }
    }

    /**
     * 导出所有记录为JSON
     */
    suspend fun exportRecordsAsJson(): String {
        val records = recordRepository.getAllRecordsList()
        return gson.toJson(records)
    }

    /**
     * 从JSON导入记录
     */
    suspend fun importRecords(json: String): Boolean {
        return try {
            val type = object : TypeToken<List<Record>>() {}.type
            val records: List<Record> = gson.fromJson(json, type)
            if (records.isNotEmpty()) {
                recordRepository.insertRecords(records)
            }
            true
        } catch (e: Exception) {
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
        return digest.fold("") { str, byte -> str + "%02x".format(byte) }
    }

    /**
     * 保存设置的内部实现
     */
    private suspend fun saveSettings(state: AgeUiState, pinHash: String?) {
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
