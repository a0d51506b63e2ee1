/*
 * Holds two reusable composable text slots that each take a string: a white headline-6 title and a
 * black, centred body text, for components that accept a content lambda.
 */
package ca.renlerix.retail.account.core.common.deleteaccount.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.compose.semantics.bodyText
import app.compose.semantics.headline6Text

internal object DeleteAccountLambdas {
    val titleLambda: @Composable (String) -> Unit = { headline6Text(text = it, color = Color.White) }
    val bodyLambda: @Composable (String) -> Unit = {
        bodyText(text = it, color = Color.Black, textAlign = TextAlign.Center)
    }
}
