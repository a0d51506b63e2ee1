/*
 * Shows the number of offer swaps left as a snackbar that stays up until dismissed. It is drawn by
 * SwapAvailableContent. The message and padding come from the count, and an effect posts the
 * message to a remembered host state.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.loyalty.offers.R
import app.ui.typography.Spacing

@JvmName("addSwapRemainingCount")
@Composable
internal fun AddSwapRemainingCount(count: Int) {
    val snackbarHostState = remember { SnackbarHostState() }
    // With no swaps left a fixed message and a smaller padding are used.
    val (snackBarSwapCount, verticalPadding) = if (count == 0) {
        stringResource(R.string.offer_swap_unavailable) to Spacing.TINY_4.space
    } else {
        LocalContext.current.resources.getQuantityString(R.plurals.offer_swap_available, count, count) to
            Spacing.TINY_10.space
    }
    // Keyed on count, the effect restarts when the count changes. Cancelling the pending
    // showSnackbar call clears the old message before the new one is shown.
    LaunchedEffect(count) {
        snackbarHostState.showSnackbar(snackBarSwapCount, duration = SnackbarDuration.Indefinite)
    }

    SnackbarHost(hostState = snackbarHostState) {
        SwapAvailableContent(it, verticalPadding)
    }
}
