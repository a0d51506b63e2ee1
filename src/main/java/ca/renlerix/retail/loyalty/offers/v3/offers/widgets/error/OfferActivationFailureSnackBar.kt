/*
 * Shows a short generic failure snackbar when this composable enters composition and hosts it on
 * the caller's SnackbarHostState.
 */
@file:JvmName("OfferActivationFailureSnackBar")

package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.loyalty.offers.R

@Composable
fun AddGenericErrorSnackBar(snackbarHostState: SnackbarHostState){
    // The text is resolved here because stringResource is composable and cannot be called inside
    // the effect's coroutine.
    val failureMessage = stringResource(id = R.string.loyalty_offers_something_wrong_try_again_later)
    // Keyed on Unit, the effect runs once per entry into composition, so recompositions do not
    // show the snackbar again.
    LaunchedEffect(Unit) {
        snackbarHostState.showSnackbar(
            message = failureMessage,
            duration = SnackbarDuration.Short
        )
    }
    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = { data -> Snackbar(snackbarData = data) }
    )
}
