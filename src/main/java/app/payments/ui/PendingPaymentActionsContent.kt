package app.payments.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

/**
 * Scaffold content slot that passes both actions and the scaffold padding to
 * ScrollableBodyContent. The composer and changed arguments are not forwarded.
 */
class PendingPaymentActionsContent(
    val primaryAction: Function0<Unit>,
    val secondaryAction: Function0<Unit>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        // The composable body runs in the composer given here (a composable lambda is a Function3 at run time).
        @Suppress("UNCHECKED_CAST")
        (body as Function3<PaddingValues, Composer, Int, Unit>).invoke(paddingValues, composer, 0)
    }

    private val body: @Composable (PaddingValues) -> Unit = {
        ScrollableBodyContent(
            this.primaryAction::invoke,
            secondaryAction::invoke,
            it,
        )
    }
}
