package ca.renlerix.retail.loyalty.card_transactions

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Each entry is built once when the object loads and is shared by all callers. Every entry gets a
 * different integer key and false as its first argument.
 */
@Instrumented
object RewardsComposableSingletons {
    @JvmField
    val settingsIcon: q0.g_2 = q0.g_2(false, 1882871759, SettingsIconContent())

    @JvmField
    val lazyItemSpacer: q0.g_2 = q0.g_2(false, 841121972, LazyItemSpacerLambda())

    @JvmField
    val textLabel: q0.g_2 = q0.g_2(false, -1761680572, TextLabelLambda())

    @JvmField
    val sitboText: q0.g_2 = q0.g_2(false, 956346584, SitboTextLambda())

    @JvmField
    val redIcon: q0.g_2 = q0.g_2(false, 329533200, RedIconContent())

    @JvmField
    val ctMoneyToggleText: q0.g_2 = q0.g_2(false, 536606142, CtMoneyToggleTextLambda())

    @JvmField
    val rewardsIcon: q0.g_2 = q0.g_2(false, -1262581323, RewardsIconComposable())

    @JvmField
    val ctMoneyTicker: q0.g_2 = q0.g_2(false, 593691167, CtMoneyTicker())

    @JvmField
    val ctMoneyText: q0.g_2 = q0.g_2(false, 738100862, CtMoneyText())

    @JvmField
    val viewMoreButtonText: q0.g_2 = q0.g_2(false, 171816161, ViewMoreButtonTextLambda())

    @JvmField
    val outlinedButtonLabel: q0.g_2 = q0.g_2(false, 253707715, OutlinedButtonLabelLambda())
}
