package ca.renlerix.retail.loyalty.offers.v3.details.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import offers.state.OfferDetailViewState
import offeraction.OfferDetailEvent

/**
 * The screen body for the scaffold's content, called with its inner padding, so the padding
 * reaches the content.
 */
class OfferDetailsContent(
    private val uiState: State<OfferDetailViewState>,
    private val onEvent: (OfferDetailEvent) -> Unit
) {

    @Composable
    operator fun invoke(
        innerPadding: PaddingValues
    ) {
        val modifier = Modifier.padding(innerPadding)

        Content(
            uiState = uiState,
            modifier = modifier,
            onEvent = onEvent
        )

        // Reading uiState.value here makes this composable recompose whenever the loader flag
        // changes.
        if (uiState.value.shouldShowLoader) {
            // Emitted after Content so the placeholder is composed after the details body.
            OfferDetailsPlaceholder()
        }
    }
}
