package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.I1_2
import app.ui.typography.Spacing
import uikit.Texts

class BankTransferBodyTextLambda : (String, m_2, Int) -> Unit {
    override fun invoke(it: String, composer: m_2, changed: Int) {
        var flags = changed
        // Marks whether the text differs from the last composition.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.N(it)) 4 else 2
        }
        if (composer.p(flags and 1, (flags and 0x13) != 18)) {
            // This mirrors InteracBodyTextLambda, except that Texts.body takes a String and has an
            // extra null slot. Keep the SMALL_16 padding and the colour constant in step.
            Texts.body(
                it,
                I1_2.a(
                    r0_2.h(Modifier.i0, Spacing.SMALL_16.space, 0.0f, 2),
                    "bellaRix:makePayment:bankTransferBodyText"
                ),
                null,
                F0.a_2.a(composer, 2131100160),
                0,
                0,
                composer,
                flags and 0xe,
                116
            )
        } else {
            composer.G()
        }
    }
}
