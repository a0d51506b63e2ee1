package app.payments.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/**
 * Scaffold content slot that hands the scaffold padding and the actions map on to bodyContent.
 */
internal class PendingPaymentBodyContent(
    val actions: Map<String, Function1<Array<Any?>, Unit>>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ): Unit = bodyContent(
        actions = actions,
        paddingValues = paddingValues,
    )
}
