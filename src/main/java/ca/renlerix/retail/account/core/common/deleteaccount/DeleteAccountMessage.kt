/*
 * Body of the confirmation dialog. It reads the message string through the fragment and renders it
 * as body text with horizontal padding of Spacing.SMALL_16.
 */
package ca.renlerix.retail.account.core.common.deleteaccount

import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DeleteAccountMessage(private val fragment: CoreDeleteAccountFragment<*>) {

    @Composable
    operator fun invoke() {
        // Fragment.getString needs the fragment to be attached to a context and throws otherwise.
        val message = fragment.getString(R.string.delete_account_dialog_body)
        bodyText(
            text = message,
            Modifier.padding(horizontal = Spacing.SMALL_16.space)
        )
    }
}
