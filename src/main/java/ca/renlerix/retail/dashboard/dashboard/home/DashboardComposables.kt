package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Each lambda is created once, so callers always receive the same instance. Go by each body rather
 * than its name: moneyTextLambda draws CardBalanceIcon, inboxBadgeLambda draws
 * StaticImageComposable, and loyaltyCardSectionLambda draws BadgeIconContent.
 */
object DashboardComposables {
    /** Money text with the test tag. */
    val moneyTextTagLambda: @Composable (String) -> Unit = { text -> DashboardMoneyText(text) }

    /** Leading content of the card number row. */
    val moneyTextLambda: @Composable () -> Unit = { CardBalanceIcon() }

    /** Title text of the balance row. */
    val whiteMoneyTextLambda: @Composable (String) -> Unit = { text -> BalanceLabelText(text) }

    /** Card number text. */
    val loyaltyCardLambda: @Composable (String) -> Unit = { text -> CardNumberText(text) }

    /** White money text. */
    val whiteMoneyTextDefaultLambda: @Composable (String) -> Unit = { text -> WhiteMoneyText(text) }

    /** Icon composable for the section title. */
    val sectionTitleLambda: @Composable () -> Unit = { DashboardIconsComposable() }

    /** Trailing image of the title section. */
    val inboxBadgeLambda: @Composable () -> Unit = { StaticImageComposable() }

    /** Title section composable. */
    val titleSectionLambda: @Composable () -> Unit = { DashboardTitleSection() }

    /** Banner text item composable. */
    val textItemLambda: @Composable (String) -> Unit = { text -> DashboardTextItem(text) }

    /** Loyalty card section composable. */
    val loyaltyCardSectionLambda: @Composable BoxScope.() -> Unit = { BadgeIconContent(this) }

    /** Spacer composable. */
    val textSectionLambda: @Composable () -> Unit = { HomeSpacerComposable() }
}
