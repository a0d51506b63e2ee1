/*
 * Composable text slots styled like DeleteAccountLambdas, a white headline-6 title and a black
 * centred body; the second screen uses them for its stay and continue button labels.
 */
package ca.renlerix.retail.account.core.common.deleteaccount.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.compose.semantics.bodyText
import app.compose.semantics.headline6Text

internal object DeleteAccountLambdasDark {
    val titleLambdaDark: @Composable (String) -> Unit = { headline6Text(text = it, color = Color.White) }
    val bodyLambdaDark: @Composable (String) -> Unit = {
        bodyText(text = it, color = Color.Black, textAlign = TextAlign.Center)
    }
}
