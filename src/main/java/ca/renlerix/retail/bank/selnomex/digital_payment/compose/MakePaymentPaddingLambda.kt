package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.layout.u0_2
import androidx.compose.runtime.m_2

class MakePaymentPaddingLambda : (u0_2, m_2, Int) -> Unit {
    override fun invoke(paddingValues: u0_2, composer: m_2, changed: Int) {
        var flags = changed
        // Marks whether the padding differs from the last composition.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.N(paddingValues)) 4 else 2
        }
        // For example, flags 20 gives 20 and 0x13 = 16, which is not 18, so TermsColumn runs.
        if (composer.p(flags and 1, (flags and 0x13) != 18)) {
            // Only bits 2, 4 and 8 are forwarded, so 20 becomes 4.
            TermsColumn(paddingValues, composer, flags and 0xe)
        } else {
            composer.G()
        }
    }
}
