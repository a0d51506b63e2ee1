package app.transactions.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.semantics.buttonText

/**
 * Button-style text always drawn in Color.White; callers cannot pick the color.
 */
@Composable
fun ColoredText(
    text: String
) = buttonText(text = text, color= Color.White )
