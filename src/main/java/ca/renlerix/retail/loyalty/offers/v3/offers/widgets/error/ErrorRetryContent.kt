/*
 * Renders the retry panel shown inside the offer error dialog: an image, a title, a
 * please-try-again message and a full-width button, stacked from the top and centred horizontally.
 * The class is itself a composable function value, so a caller builds it with a retry callback and
 * a shared visibility flag and then invokes it. Clicking the button runs the callback and then
 * sets the shared flag to false, which the dialog owner reads to stop showing the dialog.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.Image
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.loyalty.offers.R
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.headline1Text

/**
 * Body of the offer error dialog; clicking the button runs [onRetryClicked] and hides the dialog.
 */
internal class ErrorRetryContent(
    private val onRetryClicked: () -> Unit,
    private val visibleState: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Padding comes before background in the chain, so the 16 spacing stays outside the
        // coloured area and the dialog surface shows around it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(Spacing.SMALL_16.space)
                .background(colorResource(id = R.color.error_dialog_background), RectangleShape)
        ) {
            // The same MEDIUM_50 gap opens the panel and later separates the message from the
            // button.
            Spacer(modifier = Modifier.height(Spacing.MEDIUM_50.space))
            Image(
                painter = painterResource(id = R.drawable.error_image),
                contentDescription = "Error image",
            )
            Spacer(modifier = Modifier.height(Spacing.MEDIUM_40.space))
            headline1Text(
                text = stringResource(id = R.string.loyalty_offers_error_dialog_title),
                color = colorResource(id = R.color.gray_2)
            )
            Spacer(modifier = Modifier.height(Spacing.TINY_10.space))
            // The horizontal padding narrows only the message, so long text wraps slightly inside
            // the title's width.
            bodyText(
                text = stringResource(id = R.string.loyalty_offers_error_dialog_please_try_again_now),
                modifier = Modifier.padding(horizontal = Spacing.TINY_8.space),
                color = colorResource(id = R.color.gray_16)
            )
            Spacer(modifier = Modifier.height(Spacing.MEDIUM_50.space))
            // The callback runs before the flag is cleared, so it is called while the dialog is
            // still marked visible; clearing the flag then makes whoever reads it recompose
            // without the dialog.
            Button(
                onClick = {
                    onRetryClicked()
                    visibleState.value = false
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Spacing.MEDIUM_50.space)
                    .background(colorResource(id = R.color.gray_6), RectangleShape),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.gray_6)),
                content = {
                    buttonLabelContent()
                }
            )
        }
    }
}
