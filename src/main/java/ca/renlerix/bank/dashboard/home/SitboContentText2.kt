/*
 * Defines a composable slot that renders a string as body text in the SITBO content color, with no
 * test tag.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.ui.typography.AppTextComponents
import app.ui.color.ColorToken as AppColor

val SitboContentText2: @Composable (String) -> Unit = { text ->
    AppTextComponents.bodyText(color = AppColor.SITBO_CONTENT_COLOR.color.value, text = AnnotatedString(text))
}
