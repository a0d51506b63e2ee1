/*
 * Draws a clickable image for an account. invoke builds an AccountIconClick from the actions map
 * and the account, remembers it, and hands it as the click handler to clickableWithoutIndication
 * on the image's modifier.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ca.renlerix.retail.common.domain.model.Account
import app.transactions.ui.clickableWithoutIndication

@Suppress("UNCHECKED_CAST")
class AccountIconButton(
    @JvmField val actions: Map<String, Any>,
    @JvmField val account: Account
) {
    @Composable
    operator fun invoke() {
        run {

            val modifier = Modifier
            val actions = this.actions
            val account = this.account
            // The click lambda is rebuilt when either input changes.
            val onClick = remember(actions, account) { AccountIconClick(0, actions, account) }
            // The cast to () -> Unit only works if AccountIconClick is a function of no arguments;
            // the class-level UNCHECKED_CAST suppression covers it.
            val function = onClick as () -> Unit
            val clickableModifier = modifier.clickableWithoutIndication(function)
            Image(
                painterResource(2131231573), null, clickableModifier
            )
        }
    }

}
