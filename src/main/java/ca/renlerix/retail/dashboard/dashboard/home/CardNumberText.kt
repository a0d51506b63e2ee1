/*
 * Shows a card number in the semantic caption text style at weight 700, tagged
 * "dashboard:cardNumber" so UI tests can find the node.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.ui.typography.AppTextComponents.captionTextSemantic

@Composable
fun CardNumberText(text: String) {
    captionTextSemantic(
        text = text,
        modifier = Modifier.testTag("dashboard:cardNumber"),
        fontWeight = FontWeight.W700
    )
}
