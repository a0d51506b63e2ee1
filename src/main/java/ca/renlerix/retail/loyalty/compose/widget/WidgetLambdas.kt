/*
 * Holds two default text slots for LabeledTextRow. Each renders its string as bodyText in GREY_85.
 * @JvmField exposes them as plain static fields.
 */
package ca.renlerix.retail.loyalty.compose.widget

import androidx.compose.runtime.Composable
import app.compose.semantics.bodyText
import app.ui.color.ColorToken

object WidgetLambdas {
    @JvmField
    val greyTextContent: @Composable (String) -> Unit = { bodyText(it, color = ColorToken.GREY_85.color) }

    @JvmField
    val greyTextContentAlt: @Composable (String) -> Unit = { bodyText(it, color = ColorToken.GREY_85.color) }
}
