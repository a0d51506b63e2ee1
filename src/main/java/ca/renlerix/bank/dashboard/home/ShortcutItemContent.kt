/*
 * Renders the shortcut at one index as a shadowed card, followed by a small fixed spacer. A tap on
 * the card runs a ShortcutClickAction. The title is a string resource chosen by parsing the
 * shortcut's resource key, and the loyalty state goes both to the card and to the click action.
 */
package ca.renlerix.bank.dashboard.home

import analytics2.AnalyticsEventBus
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ca.renlerix.retail.compose.components.ShadowedCard
import ca.renlerix.retail.compose.components.clickableNoRipple
import ca.renlerix.retail.shortcuts.data.ShortcutsBase
import app.ui.typography.Spacing
import app.ui.color.ColorToken as AppColor
import androidx.compose.ui.res.stringResource
import app.shortcuts.provider.ShortcutTypeParser

@Composable
internal fun ShortcutItemContent(
    shortcuts: ArrayList<ShortcutsBase>,
    isLoyaltyAPI: State<Boolean>,
    analyticsTracker: AnalyticsEventBus,
    actions: Map<String, Function1<Array<out Any?>, Unit>>,
    index: Int
) {
    // The index must lie within the list, or this throws.
    val shortcut = shortcuts[index]
    // The action is remembered on all four inputs, so it is rebuilt only when one of them changes.
    ShadowedCard(
        Modifier
            .clickableNoRipple(
                remember(isLoyaltyAPI, analyticsTracker, shortcut, actions) {
                    ShortcutClickAction(
                        isLoyaltyAPI, analyticsTracker, shortcut, actions
                    )
                }
            )
            .testTag("dashboard:shortCutButton"),
        stringResource(ShortcutTypeParser.parseShortcutType(shortcut.resourceKey).title),
        isLoyaltyAPI,
        AppColor.WHITE.color,
        null
    )
    Spacer(Modifier.width(Spacing.TINY_8.space))
}
