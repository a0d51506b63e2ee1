/*
 * Draws the redeem switch for rewards money. The switch is checked only when toggleState holds
 * true, takes its colours from ColorToken values, and shows the shared redIcon as thumb content
 * while on. Only a new view model rebuilds the change handler, and the switch position moves only
 * when the owner of toggleState updates it.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.color.ColorToken

@Suppress("UNCHECKED_CAST")
class RedeemToggleContent(
    toggleState: MutableState<*>,
    @JvmField val viewModel: CardTransactionsViewModel
) {

    /**
     * The state is exposed as read-only State. The switch does not write it; changes go to
     * RewardsRefreshObserver instead.
     */
    @JvmField
    val toggleState: State<*> = toggleState

    @Composable
    operator fun invoke() {
        run {

            val modifier = Modifier.testTag("Rewards:RedeemCtMoneyToggleBtn")
            val state = toggleState
            val value = state.value
            // Only a Boolean true counts as checked. Because the state is typed State<*>, null or
            // any other value shows the switch off.
            val checked = value == true
            val white = ColorToken.WHITE
            val checkedThumbColor = white.color
            val red = ColorToken.RED
            val checkedTrackColor = red.color
            val checkedBorderColor = red.color
            val switchOff = ColorToken.SWITCH_OFF_COLOR
            // The checked track and border share RED, and the thumb is WHITE in both positions, so
            // only the track colour tells the states apart.
            val colors: SwitchColors = SwitchDefaults.colors(
                checkedThumbColor = checkedThumbColor, checkedTrackColor = checkedTrackColor,
                checkedBorderColor = checkedBorderColor, checkedIconColor = switchOff.color,
                uncheckedThumbColor = white.color, uncheckedTrackColor = switchOff.color
            )
            val thumbContent = if (state.value == true) RewardsComposableSingletons.redIcon else null
            val viewModel = this.viewModel
            // The handler is rebuilt when the view model changes. Otherwise the earlier
            // RewardsRefreshObserver, which sends the redemption change, is reused.
            val onCheckedChange = remember(viewModel) { RewardsRefreshObserver(viewModel) }
            // The wrapping lambda gives Switch the (Boolean) -> Unit it expects, and the literal
            // true keeps the switch enabled.
            Switch(
                checked, { isChecked: Boolean -> onCheckedChange.invoke(isChecked) }, modifier, thumbContent, true, colors
            )
        }
    }
}
