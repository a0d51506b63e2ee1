package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.ImageKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.h_2
import androidx.compose.ui.platform.k1_2
import ca.renlerix.retail.common.domain.model.Account
import theme.ClickModifierFactory

/**
 * Clickable account image whose click runs AccountIconClick built from actions and account.
 */
@Suppress("UNCHECKED_CAST")
class AccountIconButton(
    @JvmField val actions: Map<String, Any>,
    @JvmField val account: Account
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.p(changed and 1, (changed and 3) != 2)) {

            val modifier = Modifier
            val actions = this.actions
            val actionsChanged = composer.z(actions)
            val account = this.account
            // Kotlin's or evaluates both sides, so composer.z(account) runs even when
            // actionsChanged is already true.
            val inputsChanged = actionsChanged or composer.z(account)
            var onClick = composer.x()
            // The click lambda is rebuilt when either input changes or nothing is stored yet.
            if (inputsChanged || onClick == Composer.Empty) {
                onClick = AccountIconClick(0, actions, account)
                composer.q(onClick)
            }
            val function = onClick as () -> Unit
            val clickFactory = ClickModifierFactory(function)
            val clickableModifier = h_2.a(modifier, k1_2.a_5, clickFactory)
            ImageKt.a(
                F0.c_2.a(2131231573, composer, 0), null, clickableModifier, null, null, 0.0f, null,
                composer, 48, 120
            )
        } else {
            composer.G()
        }
    }

}
