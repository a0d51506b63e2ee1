/*
 * Builds the store-locator screen from the view model's LiveData: a bottom-sheet scaffold around
 * the caller's content, a one-off snackbar when a location error is flagged, and a centered
 * loading indicator while loading is true. The loading flag drives the sheet, which expands once
 * loading turns false. The location error flag is cleared by the scaffold only after its snackbar
 * has appeared and then been dismissed.
 */
package ca.renlerix.retail.flyers.store_locator.bottom_sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import ca.renlerix.retail.compose.components.LoadingIndicators
import ca.renlerix.retail.flyers.store_locator.StoreLocatorViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

@Composable
fun AddGenericErrorSnackBar(snackbarHostState: SnackbarHostState, errorMessage: String) {
    // Keyed on Unit, so the snackbar is shown once each time this composable enters composition; a
    // new errorMessage while it stays composed does not show it again.
    LaunchedEffect(Unit) {
        snackbarHostState.showSnackbar(
            message = errorMessage,
            duration = SnackbarDuration.Short
        )
    }

    // Position and add snackbar
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        SnackbarHost(
            snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .zIndex(2f)
        ) {
            Snackbar { Text(text = errorMessage) }
        }
    }
}

/**
 * Root scaffold for the section, main point is the [content] lambda param, for things outside the section display.
 * Handles adding the bottom sheet & any other relevant elements
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoreSelectionScaffold(viewModel: StoreLocatorViewModel, content: @Composable () -> Unit) {
    val preferredStore = viewModel.preferredStoreData.observeAsState()
    val selectedStore = viewModel.previewStoreData.observeAsState()
    val storeList = viewModel.storeListData.observeAsState()
    val isLoading = viewModel.loading.observeAsState()
    val locationError = viewModel.locationErrorData.observeAsState()
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.PartiallyExpanded
    )
    val unsupportedLocationHost = remember { SnackbarHostState() }
    val errorSnackbar = remember { SnackbarHostState() }
    // Both keys are remembered objects, so the scaffold state is built once and keeps the sheet
    // position across recompositions.
    val scaffoldState = remember(sheetState, unsupportedLocationHost) {
        BottomSheetScaffoldState(bottomSheetState = sheetState, snackbarHostState = unsupportedLocationHost)
    }
    // Move the sheet once loading has finished
    LaunchedEffect(isLoading.value) {
        // Compared with false so that a null value (nothing posted yet) does not expand the sheet.
        if (isLoading.value == false) {
            scaffoldState.bottomSheetState.expand()
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The scaffold's own snackbar host state is unsupportedLocationHost, rendered through the
        // snackbarHost slot; the location error uses the separate errorSnackbar host below.
        BottomSheetScaffold(
            sheetContent = {
                with(StoreLocatorSheetContent(preferredStore, selectedStore, storeList, viewModel)) { invoke() }
            },
            scaffoldState = scaffoldState,
            sheetDragHandle = BottomSheetComposables.dragHandleContent,
            snackbarHost = BottomSheetComposables.sheetContent,
            content = {
                SheetPaddedContent(content)(it)
            }
        )

        // Compared with true, so null or false shows no error snackbar.
        if (locationError.value == true) {
            AddGenericErrorSnackBar(
                snackbarHostState = errorSnackbar,
                errorMessage = stringResource(id = ca.renlerix.retail.flyers.R.string.location_setting_off_text)
            )
            LaunchedEffect(Unit) {
                // Waits for the snackbar to appear and then to go away before clearing the flag;
                // clearing it earlier would remove AddGenericErrorSnackBar from composition and
                // cancel its showSnackbar call.
                snapshotFlow { errorSnackbar.currentSnackbarData }.filterNotNull().first()
                snapshotFlow { errorSnackbar.currentSnackbarData }.first { it == null }
                viewModel.locationErrorData.value = false
            }
        }
    }

    // Drawn after the scaffold so the indicator sits over it; a null loading value shows nothing.
    if (isLoading.value == true) {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            LoadingIndicators.showSmallLottieLoadingBox()
        }
    }
}
