/*
 * Shows the welcome banner, passing the given string unchanged as the customer name.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import ca.renlerix.retail.compose.components.WelcomeBanner

public class TextLabelContent : @Composable (String) -> Unit {

    @Composable
    override fun invoke(text: String) {
        WelcomeBanner.showWelcome(customerName = text)
    }
}
