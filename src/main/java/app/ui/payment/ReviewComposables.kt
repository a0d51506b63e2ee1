/*
 * Exposes composable lambdas for the header, body and button slots. The header and body lambdas
 * invoke the objects that PaymentReviewScreen() and LoadingIndicatorContent() return, passing the
 * current composer and 0, while the button lambda draws ReviewButtonContent in its receiving row.
 */
package app.ui.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

object ReviewComposables {
    val headerLambda: @Composable () -> Unit = {
        PaymentReviewScreen().invoke(currentComposer, 0)
    }

    val bodyLambda: @Composable () -> Unit = {
        LoadingIndicatorContent().invoke(currentComposer, 0)
    }

    val buttonLambda: @Composable RowScope.() -> Unit = {
        ReviewButtonContent()
    }
}
