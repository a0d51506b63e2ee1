/*
 * Builds the make-payment screen from a Scaffold whose top bar and body report taps through one
 * map of handlers. Each tap looks up its key in actions and calls the handler with an empty
 * argument array; a key missing from the map makes the tap do nothing. The keys are the same
 * strings as the StringsKtViews constants.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.makepayment.MakePaymentViewModel
import app.ui.color.ColorToken
import app.ui.typography.Spacing
import typography.BodyText
import typography.TitleText

/**
 * The make-payment screen (the content of the decompiled PaymentMakeScaffoldContent, InteracRowContent and
 * BankTransferRowContent lambdas): the top bar's back, the Interac e-Transfer option with its terms, and the bank transfer.
 * Each part calls the fragment's action of its key.
 */
@Composable
fun makePaymentScreen(actions: Map<String, (Array<Any?>) -> Unit>, viewModel: MakePaymentViewModel) {
    // The Scaffold's inner padding goes to the body so its content starts below the top bar.
    Scaffold(topBar = { makePaymentTopBar { actions["make_payment_back_action"]?.invoke(arrayOf()) } }) { makePaymentBody(actions, viewModel, it) }
}

/** The make-payment top bar (the decompiled PaymentScaffoldContent): its title and back; the terms page has it too. */
@Composable
fun makePaymentTopBar(onBack: () -> Unit) {
    // Only the back button takes an action; the title is fixed to its string resource.
    TopAppBar(
        title = { Text(stringResource(R.string.payments_make_a_payment_expandable_make_payment_title), Modifier.testTag("bellaRix:makePayment:screenTitle")) },
        navigationIcon = {
            IconButton(onBack, Modifier.testTag("bellaRix:makePayment:backButton")) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null)
            }
        },
        backgroundColor = ColorToken.WHITE.color,
    )
}

@Composable
fun makePaymentBody(actions: Map<String, (Array<Any?>) -> Unit>, viewModel: MakePaymentViewModel, padding: PaddingValues) {
    // The background comes before the padding so the white also fills the padded edges. Scrolling
    // comes after the padding, so the content moves inside it.
    Column(
        Modifier.fillMaxSize().background(ColorToken.WHITE.color).padding(padding).verticalScroll(rememberScrollState())
            .testTag("bellaRix:makePayment:bodyContent"),
    ) {
        // The label joins three strings with single spaces, so A, B and C give "A B C".
        paymentOption(
            stringResource(R.string.instant_interac_using) + " " + stringResource(R.string.instant_interac_using_bank_name) + " " +
                stringResource(R.string.tcb_mc_name__plain),
            "bellaRix:makePayment:interacRow",
        ) { actions["digital_payment_interac_transfer_action"]?.invoke(arrayOf()) }
        // The whole feature text is the tap target for the terms action, across the full width
        // less the SMALL_16 spacing on each side.
        BodyText(
            stringResource(R.string.digital_payment_make_payment_feature_text),
            Modifier.fillMaxWidth().padding(horizontal = Spacing.SMALL_16.space)
                .clickable { actions["digital_payment_tc_action"]?.invoke(arrayOf()) }.testTag("bellaRix:makePayment:interacTermsLink"),
            textAlign = TextAlign.Start,
        )
        // Reports through digital_payment_pay_bank_transfer, the key that StringsKtViews names
        // payTransferAccountsFragment.
        paymentOption(stringResource(R.string.direct_payments_divider), "bellaRix:makePayment:bankTransferRow") {
            actions["digital_payment_pay_bank_transfer"]?.invoke(arrayOf())
        }
    }
}

@Composable
private fun paymentOption(text: String, tag: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area is part of the tap target; the tag lets
    // UI tests find the row.
    TitleText(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(Spacing.SMALL_16.space).testTag(tag), Color.Black, TextAlign.Start)
}
