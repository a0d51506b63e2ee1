/*
 * Lays out the accepted offer's screen in Compose. GartaZaSheet places a title bar in a Scaffold
 * and passes the Scaffold's inner padding, with the click map, payment info, offer model and view
 * model, to CollOfferPaddedContent. GartaZaContent stacks the card details over the actions in a
 * scrolling column. GartaZaActions draws the two buttons, whose taps go to PayNowTracker and
 * PayLaterTracker, each given the same model, view model and click map.
 */
package app.gartaza

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.button.TitleBar
import app.ui.typography.Spacing
import ca.renlerix.bank.brilanix.R
import ca.renlerix.bank.brilanix.networking.model.GartaZaModel
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo

/** The accepted offer's screen: a title bar over the offer content (CollOfferScreenContent). */
@Composable
fun GartaZaSheet(
    clickCallbacks: Map<String, (Array<Any>) -> Unit>,
    paymentInfo: BankPaymentInfo,
    gartaZaModel: GartaZaModel,
    viewModel: GartaZaViewModel
) {
    // WindowInsets(0) gives all-zero insets, so the title bar adds no padding of its own for
    // system bars.
    Scaffold(topBar = { TitleBar(title = stringResource(2132018416), windowInsets = WindowInsets(0)) }) { padding ->
        CollOfferPaddedContent(clickCallbacks, paymentInfo, gartaZaModel, viewModel, padding)
    }
}

/** The card's header with the amount due, then the pay now and pay later actions. */
@Composable
fun GartaZaContent(
    clickCallbacks: Map<String, (Array<Any>) -> Unit>,
    paddingValues: PaddingValues,
    paymentInfo: BankPaymentInfo,
    gartaZaModel: GartaZaModel,
    viewModel: GartaZaViewModel
) {
    // The Scaffold's padding keeps the content clear of the title bar. The scroll keeps the card
    // and both buttons reachable on short screens.
    Column(Modifier.padding(paddingValues).verticalScroll(rememberScrollState())) {
        CardDetailsColumn(paymentInfo)
        GartaZaActions(clickCallbacks, gartaZaModel, viewModel)
    }
}

/** Pay now and pay later, each tracked by the offer's code (PayNowTracker, PayLaterTracker). */
@Composable
fun GartaZaActions(
    clickCallbacks: Map<String, (Array<Any>) -> Unit>,
    gartaZaModel: GartaZaModel,
    viewModel: GartaZaViewModel
) {
    // One modifier is shared by both buttons, so they get the same full width, spacing and corner
    // rounding.
    val modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.SMALL_16.space, vertical = Spacing.TINY_8.space)
    Button(onClick = PayNowTracker(gartaZaModel, viewModel, clickCallbacks), modifier, shape = RoundedCornerShape(20)) {
        Text(stringResource(R.string.pay_now_label))
    }
    OutlinedButton(onClick = PayLaterTracker(gartaZaModel, viewModel, clickCallbacks), modifier, shape = RoundedCornerShape(20)) {
        Text(stringResource(R.string.coll_offer_pay_later))
    }
}

/** A line of the offer's message (TextContent). */
@Composable
fun OfferMessageText(text: String) {
    // Plain Text with the default style, so each message line takes the surrounding theme's
    // typography.
    Text(text)
}
