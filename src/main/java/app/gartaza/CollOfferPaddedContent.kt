/*
 * Forwards its five arguments by name to GartaZaContent, so callers that supply padding share the
 * same content.
 */
package app.gartaza

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import ca.renlerix.bank.brilanix.networking.model.GartaZaModel
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo

/**
 * Pass-through that adds the supplied padding. Every other argument reaches GartaZaContent
 * unchanged.
 */
@Composable
fun CollOfferPaddedContent(
    clickCallbacks: Map<String, (Array<Any>) -> Unit>,
    paymentInfo: BankPaymentInfo,
    gartaZaModel: GartaZaModel,
    viewModel: GartaZaViewModel,
    paddingValues: PaddingValues,
) {
    // Named arguments let this parameter order differ from GartaZaContent's without mixing values
    // up.
    GartaZaContent(
        clickCallbacks = clickCallbacks,
        paddingValues = paddingValues,
        paymentInfo = paymentInfo,
        gartaZaModel = gartaZaModel,
        viewModel = viewModel
    )
}
