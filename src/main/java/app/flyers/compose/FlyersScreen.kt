/*
 * Composes the all-flyers screen from an AllFlyersViewModel. FlyerButton wraps a scaffold with the
 * top bar and shows a progress spinner while the view model reports loading; otherwise it shows
 * FlyerList. FlyerList observes the flyers LiveData and falls back to the empty-state content when
 * there is nothing to show. Every user action leaves as an AllFlyersEvent through the event
 * callback, so navigation is handled by whoever supplies it.
 */
package app.flyers.compose

import app.ui.typography.Spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import ca.renlerix.app.splash_screen.VerticalSpacer
import ca.renlerix.retail.flyers.all_flyers.AllFlyersViewModel
import ca.renlerix.retail.flyers.all_flyers.AllFlyersEvent

@Composable
fun FlyerEventHost(event: (AllFlyersEvent) -> Unit) {
    Column {
        VerticalSpacer(Spacing.SMALL_16, Modifier)
        // The trailing lambda forwards each event unchanged to the caller's callback.
        EmptyFlyersContent { event(it) }
    }
}

@Composable
fun FlyerButton(
    flyers: AllFlyersViewModel,
    modifier: Modifier = Modifier,
    event: (AllFlyersEvent) -> Unit
) {
    // isLoading is null while the LiveData holds no value, and the == true check treats that null
    // as not loading.
    val isLoading = flyers.isLoading().observeAsState().value
    Scaffold(
        topBar = { FlyersTopBar(event) },
        backgroundColor = colorResource(id = 2131101537)
    ) { paddingValues ->
        if (isLoading == true) {
            // The scaffold's padding is applied on top of the caller's modifier so the content
            // sits below the top bar.
            CircularProgressIndicator(modifier = modifier.padding(paddingValues))
        } else {
            FlyerList(flyers, modifier.padding(paddingValues), event)
        }
    }
}

@Composable
fun FlyerList(flyers: AllFlyersViewModel, modifier: Modifier, onEvent: (AllFlyersEvent) -> Unit) {
    val flyerList = flyers.flyers.observeAsState().value

    // Both a null value and an empty list show the empty state, so the LazyColumn never renders
    // with zero items.
    if (flyerList.isNullOrEmpty()) {
        FlyerEventHost(onEvent)
        return
    }

    LazyColumn(
        modifier = modifier.padding(horizontal = Spacing.SMALL_16.space),
        contentPadding = PaddingValues(vertical = Spacing.SMALL_16.space),
        verticalArrangement = Arrangement.spacedBy(Spacing.SMALL_16.space)
    ) {
        // Whatever drawCard passes to its callback is wrapped in AllFlyersEvent.FlyerSelected
        // before reaching onEvent.
        items(flyerList) { attributes ->
            FlyerCard2.drawCard(attributes) { onEvent(AllFlyersEvent.FlyerSelected(it)) }
        }
    }
}

/** The bar of the all-flyers screen: back, the title, and the way to pick another store. */
@Composable
fun FlyersTopBar(event: (AllFlyersEvent) -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.flyers_xml)) },
        navigationIcon = {
            IconButton(onClick = { event(AllFlyersEvent.Back) }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        },
        actions = {
            TextButton(onClick = { event(AllFlyersEvent.StoreSelect) }) { Text(stringResource(R.string.ca_renlerix_retail_flyer_change_store)) }
        }
    )
}

/** Shown when the store has no flyers (or they could not be loaded): says so and offers another store. */
@Composable
fun EmptyFlyersContent(event: (AllFlyersEvent) -> Unit) {
    Column(Modifier.padding(horizontal = Spacing.SMALL_16.space)) {
        Text(stringResource(R.string.no_flyer_header))
        Text(stringResource(R.string.no_flyer_description))
        TextButton(onClick = { event(AllFlyersEvent.StoreSelect) }) { Text(stringResource(R.string.flyer_choose_location)) }
    }
}
