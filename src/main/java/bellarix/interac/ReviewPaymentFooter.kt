/*
 * Draws the review-payment footer: one full-width row holding a single centered continue button.
 * The button's click is delegated to ReviewClickAction with the screen's action map.
 */
package bellarix.interac

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import app.ui.typography.Spacing

class ReviewPaymentFooter(
    private val data: Map<*, *>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("bellaRix:reviewPayment:footerRow"),
            horizontalArrangement = Arrangement.Center,
        ) {
            // remember(data) rebuilds the click action only when a different map instance is
            // passed. The unchecked cast means the map must hold String keys mapped to functions
            // taking Array<Any?>, or a mismatch surfaces only when an entry is called. The Int
            // shape size is a percentage, so each corner radius is 20 percent of the button's
            // shorter side, about 9.6dp on a 48dp-tall button.
            Button(
                onClick = remember(data) { ReviewClickAction(data as Map<String, (Array<Any?>) -> Unit>) },
                modifier =
                    Modifier
                        .padding(
                            start = Spacing.SMALL_16.space,
                            top = Spacing.SMALL_16.space,
                            end = Spacing.SMALL_16.space,
                            bottom = Spacing.SMALL_16.space,
                        )
                        .fillMaxWidth()
                        .testTag("bellaRix:reviewPayment:continueButton"),
                shape = RoundedCornerShape(20),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(2131099918)),
                content = { Text(stringResource(R.string.interac_continue)) },
            )
        }
    }
}
