package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

class MakePaymentPaddingLambda : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The scaffold's padding goes on to the terms column.
        TermsColumn(paddingValues)
    }
}
