/*
 * Shows a flyer inside a modal bottom sheet layout, where the sheet holds a category or discount
 * filter chosen through the shared SearchViewModel. The view model's displayedFilter state drives
 * the sheet: any value other than NONE opens it and NONE closes it. A second effect watches the
 * sheet itself and resets displayedFilter to NONE when the sheet ends up hidden, so the two stay
 * in step. The style is supplied to descendants through LocalFlyerStyle, and flyer events are
 * passed on to the optional callback.
 */
package com.tortano.android.bellatec.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tortano.android.bellatec.BellaTec
import com.tortano.android.bellatec.Orientation
import com.tortano.android.bellatec.Publication
import com.tortano.android.bellatec.data.FilterDisplay
import com.tortano.android.bellatec.ui.search.CategoryFilter
import com.tortano.android.bellatec.ui.search.DiscountFilter
import com.tortano.android.bellatec.ui.search.SearchViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FlyerViewUI(
    bellaTec: BellaTec,
    attributes: Publication.Attributes,
    orientation: Orientation = Orientation.VERTICAL,
    style: FlyerStyle = FlyerStyle.Default,
    onEvent: ((Event) -> Unit)? = null
) {
    CompositionLocalProvider(
        LocalFlyerStyle provides style
    ) {
        val viewModel = viewModel<SearchViewModel>()

        // This runs on every recomposition and pushes the publication's language into the view
        // model shared with the filter screens.
        viewModel.language.update {
            attributes.language
        }

        val coroutineScope = rememberCoroutineScope()
        // With skipHalfExpanded set, the sheet moves straight between Hidden and Expanded.
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        val displayedFilter by viewModel.displayedFilter.collectAsState()

        val showBottomSheet: () -> Unit = {
            coroutineScope.launch {
                sheetState.show()
            }
        }

        // Setting displayedFilter to NONE before hiding keeps the state and the sheet agreeing
        // even when this is called directly.
        val hideBottomSheet: () -> Unit = {
            coroutineScope.launch {
                viewModel.displayedFilter.update {
                    FilterDisplay.NONE
                }

                sheetState.hide()
            }
        }

        // This restarts on each change, so for example CATEGORY opens the sheet and a later NONE
        // closes it.
        LaunchedEffect(displayedFilter) {
            when (displayedFilter) {
                FilterDisplay.NONE -> {
                    hideBottomSheet()
                }
                else -> {
                    showBottomSheet()
                }
            }
        }

        // Clear the selected filter once the sheet has been dismissed
        LaunchedEffect(Unit) {
            snapshotFlow {
                sheetState.currentValue
            }.collect {
                // The check avoids a redundant update at start, when the sheet is Hidden and the
                // filter is already NONE.
                if (it == ModalBottomSheetValue.Hidden && displayedFilter != FilterDisplay.NONE) {
                    viewModel.displayedFilter.update {
                        FilterDisplay.NONE
                    }
                }
            }
        }

        // Drag gestures are off, so the sheet opens and closes only through the sheet state calls
        // above.
        ModalBottomSheetLayout(
            sheetContent = {
                when (displayedFilter) {
                    // Both NONE and any other value render nothing here.
                    FilterDisplay.CATEGORY -> CategoryFilter()
                    FilterDisplay.DISCOUNT -> DiscountFilter()
                    else -> {}
                }
            },
            sheetState = sheetState,
            sheetGesturesEnabled = false
        ) {
            FlyerView(
                bellaTec,
                attributes,
                orientation
            ) {
                // Events are dropped when no callback is supplied.
                if (onEvent != null) {
                    onEvent(it)
                }
            }
        }
    }
}
