/*
 * Builds the full store locator screen as a Scaffold. It has a top bar with a back arrow, a
 * floating location button, and the map and search content. The screen owns the expanded and
 * loading flags, remembers them across recompositions, and passes them to StoreLocatorContent.
 * Back taps and location-button taps are forwarded to the caller with Unit.
 */
package ca.renlerix.retail.flyers.store_locator

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.flyers.R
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
    val expandedState = remember { mutableStateOf(false) }
    val loadingState = remember { mutableStateOf(false) }

    // When permission is granted, the view model's current latLng is sent back to updateLatLng.
    // When permission is denied, the loading flag is cleared.
    LocationPermissionHandler(
        onLocationPermissionGranted = {
            val latLng = viewModel.latLng.value ?: return@LocationPermissionHandler
            viewModel.updateLatLng(latLng)
        },
        onPermissionDenied = { loadingState.value = false }
    )

    // One colour is used for both the top bar and the scaffold background, so the two match.
    val backgroundColor = colorResource(2131101537)

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(2132018948), maxLines = 1) },
                navigationIcon = {
                    IconButton(onClick = { onClick(Unit) }) {
                        // The back icon has a content description, while the location button's
                        // image does not.
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, stringResource(R.string.content_desc_icon_back))
                    }
                },
                backgroundColor = backgroundColor,
            )
        },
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
