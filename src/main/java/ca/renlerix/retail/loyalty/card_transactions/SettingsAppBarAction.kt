package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.g1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.I1_2

@Suppress("UNCHECKED_CAST")
class SettingsAppBarAction(
    @JvmField val actions: Map<String, Any>
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // changed and 0x11 keeps bits 0 and 4, and a result of 16 makes the second argument false.
        // For example, changed 0x10 gives 16.
        if (composer.p(changed and 1, (changed and 0x11) != 16)) {

            val actions = this.actions
            val actionsChanged = composer.z(actions)
            var onClick = composer.x()
            // SettingsButtonClick is rebuilt when actions changes or nothing is stored yet.
            if (actionsChanged || onClick == Composer.Empty) {
                onClick = SettingsButtonClick(actions)
                composer.q(onClick)
            }
            g1_2.a(
                onClick as () -> Unit, I1_2.a(Modifier, "settingsButton"), false,
                RewardsComposableSingletons.settingsIcon, composer, 24624, 12
            )
        } else {
            composer.G()
        }
    }
}
