package bellarix.interac

import androidx.compose.animation.w_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Y1_2
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import app.compose.semantics.TypographyText
import app.connectivity.ResourceColors
import app.connectivity.StringResources
import app.ui.typography.Spacing
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData
import ca.renlerix.retail.compose.components.ComponentHelpers

/**
 * Draws the review details card: the label rows, then a clickable edit text, all inside one
 * full-width column node.
 */
class InteracReviewDetailsContent(
    val paymentData: InteracPaymentData,
    val callbacks: Map<String, (Array<Any?>) -> Unit>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs only when composer.p returns true; otherwise skipToGroupEnd keeps what was
        // emitted before.
        if (composer.p(changed and 1, (changed and 3) != 2)) {
            val cardModifier = Modifier.fillMaxWidth()
                .testTag("bellaRix:reviewPayment:detailsCardColumn")
            // Column layout node holding the detail rows
            val policy: ColumnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val hashCode = composer.l().hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(cardModifier)
            val factory = ComposeUiNode.Constructor
            // A UI node can only be emitted with an applier, so invalidApplier is called before
            // any node work starts.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is built from the factory; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The setters must come after createNode or useNode, because they act on the current
            // node.
            Y1_2.a(composer, policy, ComposeUiNode.SetMeasurePolicy)
            Y1_2.a(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion, and again only when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                w_2.a(hashCode, composer, hashCode, setKeyHash)
            }
            Y1_2.a(composer, materialized, ComposeUiNode.SetModifier)
            // Rows emitted between the setters and endNode become children of this column, in call
            // order.
            LabelRow(StringResources.get(composer, 2132018275), "", true, composer, 432)
            val transferFromLabel = StringResources.get(composer, 2132018270)
            LabelRow(transferFromLabel, paymentData.amount, false, composer, 384)
            LabelRow(StringResources.get(composer, 2132018276), paymentData.paymentAccount, false, composer, 384)
            val title = StringResources.get(composer, 2132018173)
            val textColor = ResourceColors.get(composer, 2131099918)
            val verticalSpace = Spacing.SMALL_20
            val horizontalSpace = Spacing.SMALL_16
            val editModifier = Modifier.padding(
                start = horizontalSpace.space,
                top = verticalSpace.space,
                end = horizontalSpace.space,
                bottom = verticalSpace.space
            ).fillMaxWidth()
            // The edit action is rebuilt only for a new callbacks instance or an empty slot, so
            // the clickable keeps the same lambda otherwise.
            val callbacksChanged = composer.changedInstance(callbacks)
            var editAction = composer.rememberedValue()
            if (callbacksChanged || editAction === Composer.Empty) {
                editAction = EditClickAction(callbacks)
                composer.updateRememberedValue(editAction)
            }
            TypographyText.bodyText(
                title,
                ComponentHelpers.clickableNoRipple(editModifier, editAction as () -> Unit)
                    .testTag("bellaRix:reviewPayment:editTransferRequest"),
                null,
                textColor,
                5,
                0,
                composer,
                0,
                84
            )
            // Closes the column node. Any content emitted after this line is outside the card.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
