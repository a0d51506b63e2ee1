package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.runtime.Composable
import app.ui.typography.AppTextComponents.captionTextSemantic
import app.ui.color.ColorToken

/** Title text of the balance row, in white like the balance beside it. */
@Composable
fun BalanceLabelText(text: String) {
    captionTextSemantic(text = text, color = ColorToken.WHITE.color)
}
