/*
 * Builds the bank dashboard's main card area as a composable that is invoked like a function,
 * using a view model and inputs passed at construction. An account header comes first. Unless the
 * view model reports the OMR bank type, a hero section follows, with flags worked out from the
 * account's cards and the loyalty card. Below that, a row shows either a placeholder or the
 * colored bank card, depending on whether imageState holds a value. The compact flag narrows this
 * layout, and a flyer section is added only in the wide layout when the loyalty card qualifies.
 */
package ca.renlerix.bank.dashboard.home

import dashboard.analytics.DashboardEventTracker
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ca.renlerix.retail.common.domain.model.LoyaltyCard
import ca.renlerix.retail.compose.components.CardPlaceholder
import ca.renlerix.retail.compose.components.DashboardCard
import ca.renlerix.retail.compose.components.SectionHeader
import ca.renlerix.retail.compose.components.withClickAction
import cardtypes.BankCardType
import dashboardstate.DashboardSession
import app.ui.typography.Spacing
import app.ui.color.ColorToken as AppColor

/**
 * Main content
 */
class BankDashboardContent(
    private val viewModel: BankDashBoardViewModel,
    private val items: List<DashboardItem>,
    private val cardMap: Map<Int, String>,
    private val callback: DashboardEventTracker,
    private val callbackState: MutableState<Any?>,
    private val loyaltyCard: LoyaltyCard?,
    private val compact: Boolean,
    private val seed: Long,
    private val imageState: MutableState<Any?>,
) {
    @Composable
    operator fun invoke() {
        val bankAccountRepository = viewModel.bankAccountRepository

        Column(
            modifier = Modifier.padding(
                start = Spacing.NONE.space,
                top = Spacing.SMALL_16.space,
                end = Spacing.NONE.space,
                bottom = Spacing.SMALL_16.space,
            )
        ) {
            // The subtitle is the current account's name, or empty when the repository has no
            // account; the trailing actions get the same compact flag, view model, card map and
            // seed.
            SectionHeader(
                modifier = Modifier.padding(horizontal = Spacing.SMALL_16.space),
                subtitle = if (bankAccountRepository.getAccount() != null) bankAccountRepository.getAccount()!!.name else "",
                subtitleText = DashboardTextSlots.accountNameText,
                trailingContent = { AccountHeaderActions(compact, viewModel, cardMap, seed) },
            )
            Spacer(modifier = Modifier.padding(top = Spacing.SMALL_16.space))

            if (!viewModel.hasOmrBankType()) {
                // Stays false when there is no account or no card is marked current; otherwise it
                // reflects only the first current card. Example: cards with isCurrent "false" and
                // then "TRUE", the second with cardholderType "supplemental", give true, because
                // both comparisons ignore case.
                var hasSupertrump = false
                if (bankAccountRepository.getAccount() != null) {
                    val account = bankAccountRepository.getAccount()!!
                    for (card in account.cards) {
                        val cardNumber = card.cardholderType
                        val hasLittleCant = card.isCurrent.equals("true", ignoreCase = true)
                        if (hasLittleCant) {
                            hasSupertrump = cardNumber.equals("SUPPLEMENTAL", ignoreCase = true)
                            break
                        }
                    }
                }

                // A null loyalty card yields false, because a null string only equals null; the
                // same status "A" and tier "2" test also gates the flyer section at the bottom.
                val isFlyerEnabled = loyaltyCard?.status.equals("A", ignoreCase = true) && loyaltyCard?.tier.equals("2", ignoreCase = true)
                val isEnabled = viewModel.configProvider.featureFlags.isEnabled("featureFlagTriangleFlyer_Android")
                DashboardHero(items = items, cardMap = cardMap, analytics = callback, dispatcher = callbackState, hasSupertrump = hasSupertrump, isFlyerEnabled = isFlyerEnabled, isFlyerModernized = isEnabled)
            }

            Spacer(modifier = Modifier.padding(top = Spacing.SMALL_16.space))
            Row {
                // A null imageState value shows a placeholder with the card's width and height;
                // once a value is set, the real card is drawn and can be clicked.
                if (imageState.value == null) {
                    CardPlaceholder(
                        Modifier
                            .padding(
                                start = Spacing.SMALL_16.space,
                                end = if (compact) Spacing.SMALL_16.space else Spacing.NONE.space,
                            )
                            .fillMaxWidth(if (compact) 1.0f else 0.6f)
                            .height((if (compact) Spacing.HUGE_120 else Spacing.HUGE_168).space),
                        0.dp,
                    )
                } else {
                    // Keyed on the three inputs, so the click action is rebuilt only when one of
                    // them changes, not on every recomposition.
                    val onCardClick = remember(imageState, callback, cardMap) {
                        BankCardClickAction(imageState, callback, cardMap)
                    }
                    val cardModifier = Modifier
                        .fillMaxWidth(if (compact) 1.0f else 0.6f)
                        .padding(
                            start = Spacing.SMALL_16.space,
                            end = if (compact) Spacing.SMALL_16.space else Spacing.NONE.space,
                        )
                        .withClickAction(onCardClick)
                        .height((if (compact) Spacing.HUGE_120 else Spacing.HUGE_168).space)
                        .testTag("bank-dashboard:bankCard")
                    // Both colors come from the session's card type. SITBO types get SITBO colors,
                    // WORLD and WORLD_ELITE get their own containers, the four listed everyday
                    // types share the default, and any other type falls back to red. Example:
                    // WORLD_ELITE gives the WORLD_ELITE container with white content.
                    val contentColor = when (DashboardSession.cardType) {
                        BankCardType.SITBO, BankCardType.SITBO_SUPPLEMENTAL -> AppColor.SITBO_CONTENT_COLOR.color
                        else -> AppColor.WHITE.color
                    }
                    val containerColor = when (DashboardSession.cardType) {
                        BankCardType.WORLD -> AppColor.WORLD_COLOR.color
                        BankCardType.WORLD_ELITE -> AppColor.WORLD_ELITE.color
                        BankCardType.STANDARD, BankCardType.SECURED, BankCardType.STUDENT, BankCardType.BUSINESS -> AppColor.DEFAULT.color
                        BankCardType.SITBO, BankCardType.SITBO_SUPPLEMENTAL -> AppColor.SITBO.color
                        else -> AppColor.RED.color
                    }
                    DashboardCard(
                        modifier = cardModifier,
                        containerColor = containerColor,
                        contentColor = contentColor,
                    ) {
                        BankCardContent(imageState, viewModel, compact)
                    }
                }

                Spacer(modifier = Modifier.padding(Spacing.TINY_8.space))
                // In the wide layout the card takes 0.6 of the width and the actions sit beside
                // it; in compact the card fills the row and no actions are shown.
                if (!compact) {
                    CardActions(cardMap, callbackState, callback, viewModel)
                }
            }

            if (!compact) {
                if (loyaltyCard?.status.equals("A", ignoreCase = true) && loyaltyCard?.tier.equals("2", ignoreCase = true)) {
                    FlyerSection(cardMap)
                }
            }
        }
    }
}
