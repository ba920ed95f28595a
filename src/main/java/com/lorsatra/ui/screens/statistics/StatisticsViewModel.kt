package com.lorsatra.ui.screens.statistics

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import repository.RecordRepository
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

class StatisticsViewModel(private val recordRepository: RecordRepository) : ViewModel() {

    // 本月足迹：当月每一天（按日期顺序）对应的起飞次数
    val footprints = MutableStateFlow(LinkedHashMap<LocalDate, Int>())

    // 本周（周一至周日）起飞次数，决定建议卡片
    val weeklyCount = MutableStateFlow(0)

    suspend fun load() {
        val today = LocalDate.now()
        val first = today.withDayOfMonth(1)
        val counts = recordRepository.getRecordsBetween(first.toString(), today.with(TemporalAdjusters.lastDayOfMonth()).toString())
            .groupingBy { it.date }.eachCount()
        footprints.value = (0L until today.lengthOfMonth()).map { first.plusDays(it) }
            .associateWithTo(LinkedHashMap()) { counts[it.toString()] ?: 0 }

        val weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val weekEnd = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
        weeklyCount.value = recordRepository.getRecordsBetween(weekStart.toString(), weekEnd.toString()).size
    }
}
