/*
 * Lays out a terms decision bar: one full-width row holds a decline button and an accept button
 * that share the width equally, with a fixed spacer between them. Each button only forwards its
 * click to the matching caller callback, so all decision handling stays with the caller. The
 * labels come from string resource ids that default to the decline and accept-all strings.
 */
package ca.renlerix.retail.termscondition.widget

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import ca.renlerix.retail.termscondition.R
import app.ui.typography.Spacing
import resources.ResourceColors

@Composable
internal fun AcceptDeclineButtons(
    modifier: Modifier,
    onAccept: () -> Unit,
    onDecline: () -> Unit,
    @StringRes declineTextId: Int = R.string.btn_decline,
    @StringRes acceptTextId: Int = R.string.btn_accept_all,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Decline sets only a white content color and keeps the default outlined background, while
        // accept sets a resource background color. Both buttons share the red border, the rounded
        // corner shape and the height.
        OutlinedButton(
            onClick = {
                onDecline()
            }, modifier = Modifier
                .weight(1f)
                .height(Spacing.MEDIUM_50.space)
                .testTag("tcDeclineButton"),
            shape = RoundedCornerShape(Spacing.TINY_8.space),
            border = BorderStroke(Spacing.TINY_1.space, Color.Red),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
        ) {

            OutlinedButtonLabel(textId = declineTextId)
        }
        // The spacer's width comes out of the row first, and then the two weight(1f) buttons split
        // what is left in half. The gap stays fixed however wide the row is, and the test tags let
        // UI tests find each button.
        Spacer(modifier = Modifier.width(Spacing.SMALL_16.space))
        OutlinedButton(
            onClick = { onAccept() }, modifier = Modifier
                .weight(1f)
                .height(Spacing.MEDIUM_50.space)
                .testTag("tcAcceptButton"),
            shape = RoundedCornerShape(Spacing.TINY_8.space),
            border = BorderStroke(Spacing.TINY_1.space, Color.Red),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = ResourceColors.colorFor(R.color.color_btn_bg)),
        ) {
            OutlinedButtonAltLabel(textId = acceptTextId)
        }
    }
}
