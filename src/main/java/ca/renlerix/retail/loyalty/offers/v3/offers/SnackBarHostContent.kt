package ca.renlerix.retail.loyalty.offers.v3.offers

import androidx.compose.material.j3_2
import androidx.compose.runtime.m_2
import ca.renlerix.retail.common.presentation.core.ui.base.BaseViewModel

class SnackBarHostContent(
    @JvmField val baseViewModel: BaseViewModel
) : Function3<j3_2, m_2, Int, Unit> {

    override fun invoke(snackBarHostStte: j3_2, composer: m_2, changed: Int) {
        var flags = changed
        // Mark whether the host state changed since the last composition
        if ((flags and 6) == 0) {
            flags = flags or if (composer.N(snackBarHostStte)) 4 else 2
        }

        // The check is false only when bits 16 and 2 are set and bit 1 is clear; then composer.G()
        // runs instead.
        if (composer.p(flags and 1, (flags and 0x13) != 18)) {
            // Moves the low flag bits up three places: flags 4 becomes 32, and the 0x70 mask keeps
            // it.
            OffersScreen(baseViewModel, snackBarHostStte, composer, flags shl 3 and 0x70)
        } else {
            composer.G()
        }
    }
}
