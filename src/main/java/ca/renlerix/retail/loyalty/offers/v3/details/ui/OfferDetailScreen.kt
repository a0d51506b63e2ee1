/*
 * Builds the offer detail screen from the fragment's view model. OfferDetailScreen collects the
 * state flow and hands it to OfferDetailsScaffold with a navigate-up action and
 * OfferActionHandler. Content reads the state's offer tile, draws its texts and one action chosen
 * from the weekly or swap info, and sends clicks as events. The functions join the multifile
 * OfferDetailsKt class.
 */
@file:JvmMultifileClass
@file:JvmName("OfferDetailsKt")

package ca.renlerix.retail.loyalty.offers.v3.details.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.offerlist.OfferStatus
import ca.renlerix.retail.loyalty.offers.R
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.SwapStatus
import offeraction.OfferDetailEvent
import offerdetailaction.OfferDetailAction
import offers.state.OfferDetailViewState

/** The offer detail screen: the view model's state drawn in a scaffold, its events handled by OfferActionHandler. */
@Composable
internal fun OfferDetailFragment.OfferDetailScreen() {
    val uiState = viewModel.state.collectAsState()
    OfferDetailsScaffold(NavigateUpAction(this), OfferActionHandler(this), uiState)
}

/**
 * The offer's title, description and terms, with its action: activate a weekly offer (shop now once activated, for
 * the banners that have a shop), or get or swap for a swap offer.
 */
@Composable
internal fun Content(uiState: State<OfferDetailViewState>, modifier: Modifier, onEvent: (OfferDetailEvent) -> Unit) {
    val state = uiState.value
    // Nothing is drawn until the state holds a tile; the early return also skips the
    // activation-failed text.
    val tile = state.offerTile ?: return
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        Text(tile.title)
        Text(tile.description)
        Text(tile.detailTerms)
        val weekly = tile.weeklyInfo
        val swap = tile.swapInfo
        // The first matching branch wins, so the weekly checks come before the swap ones. An
        // ACTIVATE offer that is not actionable falls through to the swap checks. An ACTIVATED
        // offer shows shop now only for a banner with shopNow, and otherwise the activated text.
        // SWAP_UNAVAILABLE, or no info at all, draws no action.
        when {
            weekly?.weeklyOfferStatus == OfferStatus.ACTIVATE && tile.isActionable ->
                Button(onClick = { onEvent(OfferDetailAction.ActivateOffer(tile.code)) }) { Text(stringResource(R.string.activate)) }
            weekly?.weeklyOfferStatus == OfferStatus.ACTIVATED && tile.banner.shopNow ->
                Button(onClick = { onEvent(OfferDetailEvent.ShowBanner(tile.banner.banner)) }) { Text(stringResource(R.string.shop_now)) }
            weekly?.weeklyOfferStatus == OfferStatus.ACTIVATED -> Text(stringResource(R.string.activated))
            swap?.status == SwapStatus.GET_OFFER ->
                Button(onClick = { onEvent(OfferDetailEvent.GetOfferClicked) }) { Text(stringResource(R.string.offer_get_offer)) }
            swap?.status == SwapStatus.SWAP ->
                Button(onClick = { onEvent(OfferDetailEvent.SwapOfferClicked) }) { Text(stringResource(R.string.swap)) }
        }
        if (state.isOfferActivationFailed) Text(stringResource(R.string.offer_activation_failed))
    }
}
