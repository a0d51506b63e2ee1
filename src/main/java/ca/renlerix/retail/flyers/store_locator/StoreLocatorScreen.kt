package ca.renlerix.retail.flyers.store_locator

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource

@Composable
fun StoreLocatorScreen(
    viewModel: StoreLocatorViewModel,
    onClick: (Any?) -> Unit,
    onLocationClicked: (Any?) -> Unit
) {
    // remember keeps these across recomposition but not across configuration changes.
    val expandedState = remember { mutableStateOf(false) }
    val loadingState = remember { mutableStateOf(false) }

    LocationPermissionHandler(
        onPermissionGranted = {
            val latLng = viewModel.latLngData.value ?: return@LocationPermissionHandler
            viewModel.updateLatLng(latLng)
        },
        onPermissionDenied = { loadingState.value = false }
    )

    val backgroundColor = colorResource(2131101537)

    Scaffold(
        topBar = { ActionButtonContent(onClick) },
        backgroundColor = backgroundColor,
        floatingActionButton = { MapArrowIconContent(onLocationClicked) },
        content = { innerPadding ->
            StoreLocatorContent(
                expandedState = expandedState,
                viewModel = viewModel,
                loadingState = loadingState,
                innerPadding = innerPadding
            )
        }
    )
}
