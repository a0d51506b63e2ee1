package bellarix.interac

import androidx.compose.animation.w_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.N0_2
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Y1_2
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.connectivity.StringResources
import app.interac.payment.InteracPaymentViewModel
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.compose.components.ComponentHelpers
import ca.renlerix.retail.compose.components.InfoRows

/**
 * Lays out the selected card row, a spacer, then the minimum payment row inside a padded column.
 */
class InteracReviewScreenContent(
    val paymentInfoState: State<BankPaymentInfo?>,
    val selectedCardState: MutableState<BankCardInfo?>,
    val formState: InteracPaymentViewModel,
    val nameState: MutableState<String>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs only when composer.p returns true; otherwise the previous output is kept.
        if (composer.p(changed and 1, (changed and 3) != 2)) {
            val space = Spacing.SMALL_16
            val columnModifier = Modifier.padding(space.space)
            // Column layout node holding both rows
            val policy: ColumnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val hashCode = composer.l().hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(columnModifier)
            val factory = ComposeUiNode.Constructor
            // A UI node can only be emitted with an applier, so invalidApplier runs first when it
            // is missing.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created on insertion; on recomposition the existing one is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Setters apply to the node started above, so they must follow createNode or useNode.
            Y1_2.a(composer, policy, ComposeUiNode.SetMeasurePolicy)
            Y1_2.a(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is rewritten only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                w_2.a(hashCode, composer, hashCode, setKeyHash)
            }
            Y1_2.a(composer, materialized, ComposeUiNode.SetModifier)
            // Only the two trailing content slots are filled here; every other row argument is
            // null.
            InfoRows.infoRow(
                null, null, null, null, null, null, null, null,
                q0.h_2.c(-1442649692, SelectedCardContent(selectedCardState), composer),
                q0.h_2.c(115254422, CardOptionContent(formState, selectedCardState, nameState), composer),
                composer,
                805306368,
                6,
                511
            )
            // The gap between rows uses the same SMALL_16 value as the column padding.
            N0_2.a(composer, Modifier.height(space.space))
            val info = paymentInfoState.value
            // The value is read at composition time. A null info still calls formatCurrency, with
            // a null amount.
            val formattedAmount = ComponentHelpers.formatCurrency(info?.minimumPaymentAmt)
            val label = StringResources.get(composer, 2132018228)
            val balanceContent = q0.h_2.c(2080590861, StatementBalanceContent(selectedCardState), composer)
            // The start and end slots take the shared ReviewComposableLambdas content, not new
            // lambdas.
            InfoRows.infoRow(
                null,
                null,
                formattedAmount,
                label,
                Alignment.l,
                null,
                ReviewComposableLambdas.startContent,
                ReviewComposableLambdas.endContent,
                null,
                balanceContent,
                composer,
                113442816,
                6,
                583
            )
            // Must pair with startReusableNode above, or later nodes attach to the wrong parent.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
