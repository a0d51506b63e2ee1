/*
 * Adapts bodyContent to the Function3 shape of a scaffold content slot and carries the actions map
 * down to the footer button, which looks up its click handler in it.
 */
package app.payments.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

internal class PendingPaymentBodyContent(
    val actions: Map<String, Function1<Array<Any?>, Unit>>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        // The lambda is rebuilt on each call and invoked straight away with the caller's composer
        // and changed flags.
        val body: @Composable (PaddingValues) -> Unit = { bodyContent(actions = actions, paddingValues = it) }
        (body as Function3<PaddingValues, Composer, Int, Unit>).invoke(paddingValues, composer, changed)
    }
}
