/*
 * Shows a rounded, translucent black badge with the current page and the page count from
 * SearchViewModel, and animates it in and out. It collects four flows from the view model and
 * reads the flyer style from a composition local. The badge appears only while the indicator flag
 * is on, the filter state equals a freshly built FilterState(), and the style's page indicator is
 * not disabled. Any change in these values recomposes the badge and can toggle its visibility.
 */
package com.tortano.android.bellatec.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tortano.android.bellatec.R
import com.tortano.android.bellatec.data.FilterState
import com.tortano.android.bellatec.ui.search.SearchViewModel
import com.tortano.android.bellatec.ui.theme.BellaTecTheme

@Composable
fun PageIndicator(
    viewModel: SearchViewModel = viewModel(),
) {
    val renderedPage by viewModel.renderedPage.collectAsState()
    val numberOfPages by viewModel.numberOfPages.collectAsState()
    val isShowingPageIndicator by viewModel.isShowingPageIndicator.collectAsState()
    val filterState by viewModel.filterState.collectAsState()
    val style = LocalFlyerStyle.current

    // Hidden while any filter is applied
    AnimatedVisibility(
        visible = isShowingPageIndicator && filterState == FilterState() &&
            !style.pageIndicator.isDisabled,
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(Color.Black.copy(alpha = 0.85f))
                .padding(12.dp),
        ) {
            // renderedPage and numberOfPages are passed, in that order, as the format arguments of
            // page_indicator; for page 3 of 12, the string receives 3 and then 12.
            Text(
                text = stringResource(
                    R.string.page_indicator,
                    renderedPage,
                    numberOfPages,
                ),
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Preview
@Composable
fun PageIndicatorPreview() {
    BellaTecTheme {
        // With no argument, PageIndicator gets its SearchViewModel through viewModel().
        PageIndicator()
    }
}
