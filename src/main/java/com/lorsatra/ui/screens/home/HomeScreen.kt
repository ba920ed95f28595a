/*
 * Renders the home screen from the view model's state flow: a spinner while loading, the error
 * message in the error colour, or the summary list with a floating takeoff button. Entering the
 * screen reloads the stats with false, while the view model's own first load in init passes true.
 * The button only calls the view model; the screen changes through the state that the reload later
 * sets.
 */
package com.lorsatra.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import home.content.HomeErrorState
import home.content.HomeListCountItem
import home.content.HomeLoadingState
import home.content.HomeStatsItem
import home.content.HomeSummaryItem
import home.content.HomeUiState
import home.content.LoadHomeStatsRoutine
import home.content.TakeoffButton
import home.content.TakeoffExtendedButton

/**
 * 首页：本周概览列表与起飞按钮；今天还没有记录时显示“起飞”，有记录后显示“又起飞了？”。
 * 每次进入都静默刷新概览。
 */
@Composable
fun HomeScreen(viewModel: HomeViewModel) {
    // Keyed on the view model, so it reruns only when a different view model arrives, not on
    // recomposition.
    LaunchedEffect(viewModel) { LoadHomeStatsRoutine(viewModel, false) }
    // Each new value in the flow recomposes this screen.
    val state by viewModel.uiState.collectAsState()
    Box(modifier = Modifier.fillMaxSize()) {
        // Binding the state to s lets the branches smart-cast the delegated value.
        when (val s = state) {
            is HomeLoadingState -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            is HomeErrorState -> Text(
                text = s.message,
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.align(Alignment.Center).padding(20.dp)
            )
            is HomeUiState -> {
                // The 96dp bottom padding keeps the last item clear of the floating button laid
                // over the bottom end.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(top = 24.dp, bottom = 96.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    item { HomeSummaryItem(s) }
                    item { HomeStatsItem(s) }
                    item { HomeListCountItem(s) }
                }
                ExtendedFloatingActionButton(
                    onClick = { viewModel.takeoff() },
                    modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)
                ) {
                    // The label follows today's records in the current state, so after a takeoff
                    // it changes only once the reload has updated the state.
                    if (s.todayRecords.isEmpty()) {
                        // Both labels take the same counter, which the view model increments
                        // during the takeoff effect.
                        TakeoffExtendedButton(viewModel.takeoffCounter)
                    } else {
                        TakeoffButton(viewModel.takeoffCounter)
                    }
                }
            }
        }
    }
}
