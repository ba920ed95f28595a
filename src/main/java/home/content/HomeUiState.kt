package home.content

import com.lorsatra.domain.model.Record

/** 首页的三种状态：加载中、数据、错误。 */
sealed interface HomeState

/** 今日记录、本周次数与用户年龄。 */
data class HomeUiState(
    val todayRecords: List<Record>,
    val weeklyCount: Int,
    val age: Int
) : HomeState

object HomeLoadingState : HomeState

data class HomeErrorState(val message: String) : HomeState
