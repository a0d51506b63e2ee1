/*
 * Exposes three composable lambdas as fixed values. A host screen can pass them wherever a top
 * bar, lazy-list item or button label slot is expected, without building new lambdas.
 */
package app.payments.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.color.ColorToken
import app.ui.typography.AppTextComponents
import typography.ButtonText

/** The pending-payment screen's slots: the top bar (PendingPaymentTitle, PendingPaymentHeadline), its list item and the button's text. */
@OptIn(ExperimentalMaterial3Api::class)
object PendingPaymentComposables {
    /**
     * Runs the title composable inside the caller's own composition through currentComposer.
     */
    val topBar: @Composable () -> Unit = {
        PendingPaymentTitle().invoke(currentComposer, 0)
    }

    val listItem: @Composable LazyItemScope.() -> Unit = { topView() }

    /**
     * Renders whatever label text the caller passes with ButtonText.
     */
    val buttonContent: @Composable (String) -> Unit = { ButtonText(it) }
}
