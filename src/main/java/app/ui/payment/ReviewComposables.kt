package app.ui.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ReviewComposables {
    val headerLambda: @Composable () -> Unit = {
        PaymentReviewScreen()
    }

    val bodyLambda: @Composable () -> Unit = {
        LoadingIndicatorContent()
    }

    /**
     * The RowScope receiver matches Button's content type, because ReviewFooterContent passes this
     * lambda there.
     */
    val buttonLambda: @Composable RowScope.() -> Unit = {
        ReviewButtonContent()
    }
}
