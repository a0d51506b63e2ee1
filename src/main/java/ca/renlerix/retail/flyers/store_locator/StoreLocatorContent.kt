/*
 * Lays out the store locator body as a map with a padded search bar above it. All parts share
 * expandedState as the one flag for whether search is expanded. Taps on the empty background or
 * the map, and dismissing the keyboard, set it to false. Focusing the map or starting a search
 * sets it to true. Submitted queries go to a SearchSubmitHandler bound to the view model.
 */
package ca.renlerix.retail.flyers.store_locator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun StoreLocatorContent(
    expandedState: MutableState<Boolean>,
    viewModel: StoreLocatorViewModel,
    loadingState: State<Boolean>,
    innerPadding: PaddingValues
) {
    // The click uses a remembered interaction source and no indication, so a tap on empty space
    // collapses search without showing a ripple.
    Box(
        modifier = Modifier
            .padding(innerPadding)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                expandedState.value = false
            }
    ) {
        // Permission is observed with false as its first value, so the map is drawn as if there
        // were no permission until the LiveData emits.
        StoreMap(
            viewModel = viewModel,
            hasLocationPermission = viewModel.hasLocationPermissionData.observeAsState(false).value,
            onMapClick = { expandedState.value = false },
            onMapFocus = { expandedState.value = true }
        )
        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            SearchBar(
                null,
                null,
                searchActive = expandedState.value,
                onSearch = { expandedState.value = true },
                onSearchSubmit = remember(viewModel) { SearchSubmitHandler(viewModel) }
            )
        }
    }
    // Sits outside the Box, so a keyboard dismissal collapses search wherever focus was.
    KeyboardHandler(onKeyboardDismiss = { expandedState.value = false })
}
