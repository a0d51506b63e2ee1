package ca.renlerix.retail.loyalty.offers.v3.offers

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ca.renlerix.retail.common.presentation.core.ui.base.UiState

class SnackBarHostContent(
    @JvmField val baseViewModel: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>
) : Function3<SnackbarHostState, Composer, Int, Unit> {

    override fun invoke(snackBarHostStte: SnackbarHostState, composer: Composer, changed: Int) {
        var flags = changed
        // Mark whether the host state changed since the last composition
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(snackBarHostStte)) 4 else 2
        }

        // The check is false only when bits 16 and 2 are set and bit 1 is clear; then composer.skipToGroupEnd()
        // runs instead.
        if ((flags and 0x13) != 18 || !composer.skipping) {
            // Moves the low flag bits up three places: flags 4 becomes 32, and the 0x70 mask keeps
            // it.
            val screen: @Composable () -> Unit = { OffersScreen(baseViewModel, snackBarHostStte) }
            composableLambdaInstance(0, false, screen).invoke(composer, flags shl 3 and 0x70)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
