/*
 * Draws the terms logo as an image that reacts to clicks without a ripple and runs the terms
 * action through TcActionLambda. The string parameter is never read.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ca.renlerix.retail.bank.selnomex.R
import ca.renlerix.retail.compose.components.clickableNoRipple

class TcLogoContent(val actions: Map<String, Function1<Array<Any>, Unit>>) : @Composable (String) -> Unit {
    @Composable
    override fun invoke(p1: String) {
        // Keyed on actions, remember keeps one TcActionLambda across recompositions and builds a
        // new one only when a different map is passed.
        Image(modifier = Modifier
            .testTag("bellaRix:makePayment:interacTermsImage")
            .clickableNoRipple(
            remember(actions) { TcActionLambda(actions) }),
            painter = painterResource(id = R.drawable.tc_logo),
            contentDescription = "digital_payment:tc-logo")
    }
}
