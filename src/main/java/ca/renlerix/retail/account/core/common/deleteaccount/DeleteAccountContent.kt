/*
 * Composable root for the fragment's ComposeView. It runs renderContent inside the theme
 * strategy's Actions scope and passes it the NavController found from the hosting view.
 */
package ca.renlerix.retail.account.core.common.deleteaccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation

class DeleteAccountContent(
    private val fragment: CoreDeleteAccountFragment<*>,
    private val composeView: ComposeView
) {

    @Composable
    operator fun invoke() {
        fragment.deleteAccountThemeStrategy.Actions {

            // findNavController throws IllegalStateException if no NavController is set on this
            // view or its parents.
            fragment.renderContent(Navigation.findNavController(composeView))

        }
    }
}
