package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.material3.c5_2
import androidx.compose.material3.d5_2
import androidx.compose.material3.g5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.I1_2
import app.ui.color.ColorToken

/**
 * Switch for toggleState that is checked only when the value equals true. A null value or any
 * other value shows it off.
 */
@Suppress("UNCHECKED_CAST")
class RedeemToggleContent(
    toggleState: MutableState<*>,
    @JvmField val viewModel: CardTransactionsViewModel
) : (Composer, Int) -> Unit {

    /**
     * The state is exposed as read-only State. The switch does not write it; changes go to
     * RedeemToggleChange instead.
     */
    @JvmField
    val toggleState: State<*> = toggleState

    override fun invoke(composer: Composer, changed: Int) {
        if (composer.p(changed and 1, (changed and 3) != 2)) {

            val modifier = I1_2.a(Modifier, "Rewards:RedeemCtMoneyToggleBtn")
            val state = toggleState
            val value = state.value
            val checked = value == true
            val switchDefault = d5_2.a
            val white = ColorToken.WHITE
            val checkedThumbColor = white.color
            val red = ColorToken.RED
            val checkedTrackColor = red.color
            val checkedBorderColor = red.color
            val switchOff = ColorToken.SWITCH_OFF_COLOR
            val colors: c5_2 = d5_2.a(
                checkedThumbColor, checkedTrackColor, checkedBorderColor, switchOff.color,
                white.color, switchOff.color, composer
            )
            // The red icon thumb follows the same equals-true rule as checked.
            val thumbContent = if (state.value == true) RewardsComposableSingletons.redIcon else null
            val viewModel = this.viewModel
            val viewModelChanged = composer.z(viewModel)
            var onCheckedChange = composer.x()
            // The handler is rebuilt when composer.z(viewModel) is true or the stored value is
            // Composer.Empty. Otherwise the earlier RedeemToggleChange is reused.
            if (viewModelChanged || onCheckedChange == Composer.Empty) {
                onCheckedChange = RedeemToggleChange(viewModel)
                composer.q(onCheckedChange)
            }
            g5_2.a(
                checked, onCheckedChange as (Boolean) -> Unit, modifier, thumbContent, false, colors,
                composer, 384
            )
        } else {
            composer.G()
        }
    }
}
