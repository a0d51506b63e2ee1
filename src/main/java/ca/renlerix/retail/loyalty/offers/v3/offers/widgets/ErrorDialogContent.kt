/*
 * Draws the body of a result dialog as a composable function object. It shows an error image, a
 * fixed headline, the message chosen by the result, and one button. Because the class implements
 * the composable function type, it can be handed to a dialog host as its content. Its only shared
 * state is the visibility flag owned by that host, which the button clears to close the dialog.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.headline1Text
import ca.renlerix.retail.loyalty.offers.R

/**
 * Body of the offer result dialog (as in [OfferDialogWidget.showDialog]): the message of [result], and a button that
 * runs [onDismiss] and then hides the dialog through [visibleState].
 */
internal class ErrorDialogContent(
    private val result: OfferResult,
    private val onDismiss: (() -> Unit)?,
    private val visibleState: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Padding comes before background, so the colored area is inset by the small spacing and
        // the outer margin stays uncolored.
        Column(
            modifier = Modifier
                .padding(Spacing.SMALL_16.space)
                .background(colorResource(id = 2131100434), RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(Spacing.MEDIUM_50.space))
            Image(
                painter = painterResource(id = R.drawable.loyalty_offers_error_dialog_triangle_plus_sign),
                contentDescription = "Error image"
            )
            Spacer(modifier = Modifier.height(Spacing.MEDIUM_40.space))
            // The headline is the same for every result and is capped at three lines; only the
            // body text below changes with result.
            headline1Text(text = stringResource(id = 2132019325), color = colorResource(id = 2131100418), maxLines = 3)
            Spacer(modifier = Modifier.height(Spacing.TINY_10.space))
            // result.messageResId must name an existing string resource, or stringResource throws
            // during composition.
            bodyText(
                text = stringResource(id = result.messageResId),
                modifier = Modifier.padding(horizontal = Spacing.TINY_8.space),
                color = colorResource(id = 2131100114),
                maxLines = 3,
            )
            Spacer(modifier = Modifier.height(Spacing.MEDIUM_50.space))
            // onDismiss runs before the flag is cleared, so the caller's handler runs while the
            // dialog is still marked visible. When onDismiss is null, the tap only hides the
            // dialog.
            Button(
                onClick = {
                    onDismiss?.invoke()
                    visibleState.value = false
                },
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(Spacing.MEDIUM_50.space)
                    .background(colorResource(id = 2131100236), RectangleShape),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = 2131100236)),
            ) {
                // The button label is the same try-again string whatever result holds.
                bodyText(
                    text = stringResource(id = R.string.loyalty_offers_error_dialog_btn_try_again),
                    color = colorResource(id = 2131100287),
                )
            }
        }
    }
}
