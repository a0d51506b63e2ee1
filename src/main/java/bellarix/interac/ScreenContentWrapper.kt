/*
 * Adapts PaymentCompleteBody to a slot that takes PaddingValues, passing both actions and the
 * incoming padding through unchanged, in that order.
 */
package bellarix.interac

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

class ScreenContentWrapper(
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit
) :
    @Composable
    (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        paddingValues: PaddingValues
    ) {
        PaymentCompleteComposables.PaymentCompleteBody(
            primaryAction,
            secondaryAction,
            paddingValues
        )
    }
}
