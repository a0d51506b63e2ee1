/*
 * Renders a given string as bold caption text, leaving every other captionText parameter at its
 * default.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.compose.semantics.captionText

@Suppress("LocalVariableName", "FunctionName")
class TextLabelLambda {

    @Composable
    operator fun invoke(text: String) = captionText(text = text, fontWeight = FontWeight.Bold)
}
