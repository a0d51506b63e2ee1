package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.runtime.Composable

/** The header of the digital payment screens: the feature banner, as the review screen shows it. */
@Composable
fun DigitalPaymentHeader() {
    MakePaymentFeatureBanner.featureBanner()
}
