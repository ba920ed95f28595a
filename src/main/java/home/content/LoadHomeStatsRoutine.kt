/*
 * Loads today's records, the number of records in the current Monday-to-Sunday week, and the
 * user's age, then publishes them together as one HomeUiState. The loading state appears first
 * only when showLoading is true. Cancellation is rethrown. Any other failure shows an error state
 * only if no HomeUiState is on screen yet.
 */
package home.content

import com.lorsatra.ui.screens.home.HomeViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import kotlin.coroutines.cancellation.CancellationException

/**
 * 加载首页统计数据：记录、本周次数与用户年龄。
 */
suspend fun  LoadHomeStatsRoutine(
    viewModel: HomeViewModel,
    showLoading: Boolean
) {
    if (showLoading) {
        viewModel.uiState.value = HomeLoadingState
    }

    try {
        // 1. 获取记录
        val records = viewModel.recordRepository.getTodayRecords()

        // 2. 计算【本周】日期范围
        val today = LocalDate.now()
        // Picks the Monday of the current week. If today is a Wednesday, this is two days back; if
        // today is a Monday, it is today.
        val weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        // Picks the Sunday of the same week. For a Wednesday this is four days ahead, so the range
        // spans all seven days.
        val weekEnd = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
        // For a LocalDate, ISO_DATE gives yyyy-MM-dd strings, which is the form passed to
        // getRecordsBetween.
        val startStr = weekStart.format(DateTimeFormatter.ISO_DATE)
        val endStr = weekEnd.format(DateTimeFormatter.ISO_DATE)

        // 3. 【本周起飞】= 周一至周日之间的所有记录
        val weeklyRecords = viewModel.recordRepository.getRecordsBetween(startStr, endStr)

        // 4. 获取用户设置（年龄），没有设置时按 25 计
        val settings = viewModel.userSettingsRepository.getUserSettings()
        val age = settings?.age ?: 25

        // 5. 应用状态
        viewModel.uiState.value = HomeUiState(
            todayRecords = records,
            weeklyCount = weeklyRecords.size,
            age = age
        )
    } catch (e: CancellationException) {
        // 协程被取消时不显示错误，继续向上传递取消
        throw e
    } catch (e: Exception) {
        // 只有在“当前没有有效数据”时，才显示错误状态
        if (viewModel.uiState.value !is HomeUiState) {
            // A null exception message falls back to a generic error text.
            viewModel.uiState.value = HomeErrorState(e.message ?: "未知错误")
        } else {
            // 已有数据时保持原样，只打印异常
            e.printStackTrace()
        }
    }
}
