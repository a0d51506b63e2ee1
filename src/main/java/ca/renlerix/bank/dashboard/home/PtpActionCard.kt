package ca.renlerix.bank.dashboard.home

import androidx.compose.animation.w_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import dashboard.analytics.BrilaNixBannerModel
import ca.renlerix.retail.compose.components.WeightedRowContent
import app.ui.typography.AppTextComponents
import app.ui.typography.Spacing
import functions.TwoArgFunction
import resources.PainterResources
import resources.StringResources

/**
 * Banner card: an image above a column whose texts depend on actionInfo. A null actionInfo gets
 * the generic banner.
 */
class PtpActionCard(private val actionInfo: BrilaNixBannerModel?) : TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the composer allows skipping, the whole card keeps its previous output.
        if (composer.p(changed and 1, (changed and 3) != 2)) {
            Image(PainterResources.painterResource(2131231120, composer, 0), "", null, null, null, 0.0f, null, composer, 48, 124)
            // column layout node holding the banner texts
            val measurePolicy = columnMeasurePolicy(Arrangement.e, Alignment.m, composer, 6)
            val compositeKeyHash = composer.currentCompositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materializeModifier(Modifier)
            val factory = ComposeUiNode.Constructor
            // A missing applier is reported before any node is created.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // The first composition creates the column node, and recomposition reuses the existing
            // one.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when it differs from the remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                w_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
            val actionInfo = actionInfo
            // Single-card info shows a headline, a styled description and a call to action. Null
            // or multi-card info falls back to the plain banner.
            if (actionInfo != null && !actionInfo.isMultiCardBanner) {
                // Each branch has its own keyed replace group, so switching branches replaces the
                // content instead of reusing it.
                composer.startReplaceGroup(-1996502247)
                val small = Spacing.SMALL_16
                WeightedRowContent(Modifier.padding(start = small.space, end = small.space), null, StringResources.stringResource(composer, com.triangle.feature.banking.bank.R.string.bank_dashboard_ptp_action_headline), null, null, null, BankDashBoardHomeComposables.ptpHeadlineContent, null, null, null, composer, 12582912, 0, 1910)
                composer.startReplaceGroup(-757125914)
                // The description text comes from transientRefIdBanner and is styled before
                // display.
                val styledText = toStyledText(actionInfo.transientRefIdBanner)
                val startPadding = small.space
                val tiny = Spacing.TINY_8
                val endPadding = tiny.space
                AppTextComponents.styledBodyText(styledText, Modifier.padding(start = startPadding, top = tiny.space, end = endPadding).testTag("bank-dashboard:ptp-action-desc"), 0L, 0, null, 0, composer, 0, 124)
                composer.endReplaceGroup()
                // Positional padding: start and bottom use small spacing, top and end use tiny
                // spacing.
                WeightedRowContent(Modifier.padding(small.space, tiny.space, tiny.space, small.space), null, StringResources.stringResource(composer, com.triangle.feature.banking.bank.R.string.bank_dashboard_ptp_action_cta), null, null, null, BankDashBoardHomeComposables.ptpCtaContent, null, null, null, composer, 12582912, 0, 1910)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1994000113)
                val small = Spacing.SMALL_16
                WeightedRowContent(Modifier.padding(start = small.space, end = small.space), null, StringResources.stringResource(composer, com.triangle.feature.banking.bank.R.string.bank_dashboard_ptp_banner_headline), null, null, null, BankDashBoardHomeComposables.bannerHeadlineContent, null, null, null, composer, 12582912, 0, 1910)
                val startPadding = small.space
                val tiny = Spacing.TINY_8
                val endPadding = tiny.space
                // actionInfo may be null here, which makes the description text null. The padding
                // order matches the action variant.
                WeightedRowContent(Modifier.padding(startPadding, tiny.space, endPadding, small.space), null, actionInfo?.transientRefIdBanner, null, null, null, BankDashBoardHomeComposables.bannerDescContent, null, null, null, composer, 12582912, 0, 1910)
                composer.endReplaceGroup()
            }
            // Closes the column node opened by startReusableNode above; the two calls must stay
            // paired.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
