package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import app.compose.semantics.bodyText
import app.ui.typography.Spacing

class BankTransferBodyTextLambda : @Composable (String) -> Unit {
    @Composable
    override fun invoke(it: String) {
        // This mirrors InteracBodyTextLambda, with a String body. Keep the SMALL_16 padding and
        // the colour constant in step.
        bodyText(
            it,
            Modifier.padding(horizontal = Spacing.SMALL_16.space).testTag("bellaRix:makePayment:bankTransferBodyText"),
            color = colorResource(2131100160),
        )
    }
}
