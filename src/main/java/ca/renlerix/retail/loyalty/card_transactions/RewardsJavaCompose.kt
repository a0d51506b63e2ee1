package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.material3.SwitchDefaults
import androidx.compose.ui.unit.Dp

/** Compose values under names the Java-compiled rewards composables can call (a Dp is a float in Java). */
object RewardsJavaCompose {
    /** The size Material 3 gives the icon in a switch's thumb. */
    @JvmStatic
    @JvmName("switchIconSize")
    fun switchIconSize(): Dp = SwitchDefaults.IconSize
}
