/*
 * Draws the settings icon button for an app bar row. Its click handler is a
 * RewardAccountSettingAction built from the actions map, and its icon is the shared settingsIcon
 * lambda.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Suppress("UNCHECKED_CAST")
class SettingsAppBarAction(
    @JvmField val actions: Map<String, Any>
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope
    ) {
        run {

            val actions = this.actions
            // The settings click is rebuilt when actions changes.
            val onClick = remember(actions) { RewardAccountSettingAction(actions) }
            // The cast needs RewardAccountSettingAction to be a function of no arguments.
            IconButton(
                onClick as () -> Unit, Modifier.testTag("settingsButton"),
                content = RewardsComposableSingletons.settingsIcon
            )
        }
    }
}
