/*
 * Holds the shared composable lambdas that the rewards screens pass as slot content, such as
 * icons, text labels and the outlined button label. Each lambda builds a fresh helper object on
 * every call and invokes it at once, so no helper instance outlives a single call. Callers reuse
 * the same lambda instance on every recomposition.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Each entry is built once when the object loads and is shared by all callers.
 */
@Instrumented
object RewardsComposableSingletons {
    @JvmField
    val settingsIcon: @Composable () -> Unit = { SettingsIconContent()() }

    @JvmField
    val lazyItemSpacer: @Composable LazyItemScope.() -> Unit = { LazyItemSpacerLambda()(this) }

    @JvmField
    val textLabel: @Composable (String) -> Unit = { TextLabelLambda()(it) }

    @JvmField
    val sitboText: @Composable (String) -> Unit = { SitboTextLambda()(it) }

    /**
     * redIcon and rewardsIcon call invoke with currentComposer and 0 directly, while the other
     * entries use plain call syntax.
     */
    @JvmField
    val redIcon: @Composable () -> Unit = { RedIconContent().invoke(currentComposer, 0) }

    @JvmField
    val ctMoneyToggleText: @Composable (String) -> Unit = { CtMoneyToggleTextLambda()(it) }

    @JvmField
    val rewardsIcon: @Composable () -> Unit = { RewardsIconComposable().invoke(currentComposer, 0) }

    @JvmField
    val ctMoneyTicker: @Composable (String) -> Unit = { CtMoneyTicker()(it) }

    @JvmField
    val ctMoneyText: @Composable (String) -> Unit = { CtMoneyText()(it) }

    @JvmField
    val viewMoreButtonText: @Composable (String) -> Unit = { ViewMoreButtonTextLambda()(it) }

    @JvmField
    val outlinedButtonLabel: @Composable RowScope.() -> Unit = { OutlinedButtonLabelLambda()(this) }
}
