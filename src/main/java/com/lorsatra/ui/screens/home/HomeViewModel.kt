/*
 * Holds the home screen's state and records takeoffs. The first stats load starts in init; takeoff
 * saves a record, shows the flash effect and then reloads, all inside one viewModelScope coroutine
 * so those steps run in that order.
 */
package com.lorsatra.ui.screens.home

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsatra.domain.model.Record
import home.content.HomeLoadingState
import home.content.HomeState
import home.content.LoadHomeStatsRoutine
import home.content.TakeoffFlashEffect
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.RecordRepository
import repository.UserSettingsRepository

class HomeViewModel(
    val recordRepository: RecordRepository,
    val userSettingsRepository: UserSettingsRepository
) : ViewModel() {

    // 加载中、数据或错误状态，由 LoadHomeStatsRoutine 设置
    val uiState = MutableStateFlow<HomeState>(HomeLoadingState)

    // 驱动起飞按钮图标动画的计数
    val takeoffCounter = mutableIntStateOf(0)

    // 起飞特效是否可见，TakeoffFlashEffect 结束时置为 false
    val flashVisible = mutableStateOf(false)

    init {
        // Passes true here, while HomeScreen's entry reload passes false.
        viewModelScope.launch { LoadHomeStatsRoutine(this@HomeViewModel, true) }
    }

    /**
     * 起飞：保存一条此刻的记录（无备注），特效中切换图标，再静默刷新概览。
     */
    fun takeoff() {
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            recordRepository.saveRecords(
                listOf(Record(timestamp = now, date = LocalDate.now().format(DateTimeFormatter.ISO_DATE)))
            )
            // Set before the effect starts; the effect sets it back to false when it ends.
            flashVisible.value = true
            TakeoffFlashEffect(onFlash = { takeoffCounter.intValue++ }, visible = flashVisible)
            // Runs only after TakeoffFlashEffect returns, so the new record reaches the stats
            // after the effect.
            LoadHomeStatsRoutine(this@HomeViewModel, false)
        }
    }
}
