/*
 * Shows a two-page onboarding pager. The view model's page index animates the pager, and the
 * pager's settled page is written back to the view model. A centered loading animation covers the
 * pager while the loading flag is true.
 */
package ca.renlerix.retail.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ca.renlerix.retail.compose.components.LoadingIndicators

@Composable
@Suppress("ktlint:standard:function-naming")
fun OnboardingPages(viewModel: OnboardingViewModel) {
    // Both LiveData streams are collected as Compose state. Loading starts as null, so the overlay
    // shows only after the view model reports true.
    val currentPage by viewModel.uiState.asFlow().collectAsState(initial = 0)
    val isLoadingState by viewModel.loading.asFlow().collectAsState(initial = null)
    val state = rememberPagerState(pageCount = { 2 })
    val isLoading = isLoadingState

    // Restarts whenever the page index changes, which cancels any unfinished scroll.
    LaunchedEffect(currentPage) {
        state.animateScrollToPage(currentPage)
    }

    // Keep the view model in sync with the page the pager is showing
    LaunchedEffect(state.currentPage) {
        viewModel.updateCurrentPage(state.currentPage)
    }

    // Swiping is off, so pages change only through the view model.
    HorizontalPager(
        state = state,
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        userScrollEnabled = false,
        pageContent = pagerContent(viewModel),
    )

    if (isLoading == true) {
        Box(modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center) {
            LoadingIndicators.showSmallLottieLoadingBox()
        }
    }
}
