/*
 * Keeps the composable lambdas used by the pending digital payment screen as fields of one
 * singleton object, so each lambda is created once and every caller shares it. Three of them draw
 * fixed screen pieces from string resources, each tagged for tests. The last forwards a label
 * string unchanged to ButtonLabelContent.
 */
package bellarix.interac

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.bank.R
import app.compose.semantics.annotatedBodyText

/**
 * Shared composable lambdas used by the digital payments screens.
 */
internal object ComposableSingletons3 {
    val lambda1: @Composable () -> Unit = {
        pendingPaymentHeadline(
            headlineText = stringResource(id = R.string.pending_digital_payment_headline),
            modifier = Modifier.testTag("bellaRix:pendingPayment:headline")
        )
    }

    val lambda2: @Composable () -> Unit = {
        AppTheme(false) {
            PendingPaymentContent()
        }
    }

    /**
     * The LazyItemScope receiver means this footer can only be used as item content inside a lazy
     * list.
     */
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        annotatedBodyText(
            text = AnnotatedString(stringResource(id = R.string.digital_payments_fine_print)),
            modifier = Modifier.testTag("bellaRix:pendingPayment:footer")
        )
    }

    val lambda4: @Composable (String) -> Unit = { label ->
        ButtonLabelContent(label = label)
    }
}
