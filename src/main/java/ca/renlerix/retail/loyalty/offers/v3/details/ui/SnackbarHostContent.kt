/*
 * Shows the generic error snackbar on the given host while the offer detail state says activation
 * failed.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.AddGenericErrorSnackBar
import offers.state.OfferDetailViewState

internal class SnackbarHostContent(private val uiState: State<OfferDetailViewState>) {
    @Composable
    operator fun invoke(snackbarHost: SnackbarHostState) {
        // Reading uiState.value during composition makes the check run again whenever the state
        // changes.
        if (uiState.value.isOfferActivationFailed)
            AddGenericErrorSnackBar(snackbarHost)
    }
}
