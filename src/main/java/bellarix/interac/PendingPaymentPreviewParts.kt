package bellarix.interac

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.payments.ui.pendingPaymentContent
import app.ui.color.ColorToken
import app.ui.typography.AppTextComponents

/** The pending-payment headline: headline text in the content colour. */
@Composable
internal fun pendingPaymentHeadline(headlineText: String, modifier: Modifier) {
    AppTextComponents.headlineTextSemantic(headlineText, modifier, ColorToken.SITBO_CONTENT_COLOR.color)
}

/** The app's Material theme, light or dark. */
@Composable
internal fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(colors = if (darkTheme) darkColors() else lightColors(), content = content)
}

/** The pending-payment screen with no actions bound, as the preview shows it. */
@Composable
internal fun PendingPaymentContent() {
    pendingPaymentContent(emptyMap())
}
