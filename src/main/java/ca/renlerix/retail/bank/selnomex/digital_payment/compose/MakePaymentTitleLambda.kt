package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.runtime.m_2
import androidx.compose.ui.graphics.Color
import uikit.Texts

class MakePaymentTitleLambda : (String, m_2, Int) -> Unit {
    override fun invoke(it: String, composer: m_2, changed: Int) {
        var flags = changed
        // Marks whether the text differs from the last composition.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.N(it)) 4 else 2
        }
        // (flags and 0x13) != 18 is false only when bits 2 and 16 are set and bit 1 is clear. For
        // example, flags 18 gives 18.
        if (composer.p(flags and 1, (flags and 0x13) != 18)) {
            // (flags and 0xe) or 0xc00 keeps bits 2, 4 and 8 and adds 0x400 and 0x800.
            Texts.headline(it, null, null, Color.White, 0, 0, composer, (flags and 0xe) or 0xc00, 118)
        } else {
            composer.G()
        }
    }
}
