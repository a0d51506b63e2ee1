package ca.renlerix.retail.compose.components

import androidx.compose.runtime.Composable
import app.ui.typography.AppTextComponents.headlineTextSemantic

/** The dashboards' welcome line: the text it is given (the customer's name or a banner text). */
object WelcomeBanner {
    @Composable
    @JvmStatic
    fun showWelcome(customerName: String) {
        headlineTextSemantic(text = customerName)
    }
}
