package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import app.compose.semantics.annotatedBodyText
import app.ui.typography.Spacing

class InteracBodyTextLambda : @Composable (AnnotatedString) -> Unit {
    @Composable
    override fun invoke(it: AnnotatedString) {
        // This uses the same padding and colour constant as BankTransferBodyTextLambda.
        // Change both together so the two bodies stay aligned.
        annotatedBodyText(
            it,
            Modifier.padding(horizontal = Spacing.SMALL_16.space).testTag("bellaRix:makePayment:interacBodyText"),
            color = colorResource(2131100160),
        )
    }
}
