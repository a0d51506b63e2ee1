package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Compose values under names the Java-compiled rewards composables can call (a Dp is a float in Java). */
object RewardsJavaCompose {
    /** The size Material 3 gives the icon in a switch's thumb. */
    @JvmStatic
    @JvmName("switchIconSize")
    fun switchIconSize(): Dp = SwitchDefaults.IconSize

    /** Switch colours from the six colours the rewards switch sets (a Color is a long in Java). */
    @Composable
    @JvmStatic
    @JvmName("switchColors")
    fun switchColors(
        checkedThumbColor: Color, checkedTrackColor: Color, checkedBorderColor: Color, checkedIconColor: Color,
        uncheckedThumbColor: Color, uncheckedTrackColor: Color
    ): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = checkedThumbColor, checkedTrackColor = checkedTrackColor,
        checkedBorderColor = checkedBorderColor, checkedIconColor = checkedIconColor,
        uncheckedThumbColor = uncheckedThumbColor, uncheckedTrackColor = uncheckedTrackColor
    )

    /** The rewards title bar's settings action as the composable a Java caller can pass on. */
    @JvmStatic
    fun settingsAction(actions: Map<String, Any>): @Composable RowScope.() -> Unit = { SettingsAppBarAction(actions)(this) }
}
