package com.lorsatra.ui.screens.statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import statistics.AdviceCard
import statistics.MonthViewContent

// 统计页：本月足迹日历与建议卡片，每次进入都重新统计
@Composable
fun StatisticsScreen(viewModel: StatisticsViewModel) {
    LaunchedEffect(viewModel) { viewModel.load() }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(24.dp)) {
        MonthViewContent(viewModel.footprints.collectAsState().value)
        AdviceCard(viewModel.weeklyCount.collectAsState().value.toFloat())
    }
}
