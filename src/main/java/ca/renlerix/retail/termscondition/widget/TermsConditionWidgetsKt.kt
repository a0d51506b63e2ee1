/*
 * Provides two public composables for the terms and conditions screen. The first is a card with
 * two side-by-side choice buttons. The second is a full-width tappable row showing a title and a
 * chevron. Both only render and forward taps: each click calls the lambda the caller passed in.
 * Neither keeps any state beyond the remembered interaction source for the row's ripple. The
 * JvmName annotation sets the JVM class name under which these top-level functions are exposed.
 */
@file:JvmName("TermsConditionWidgetsKt")

package ca.renlerix.retail.termscondition.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.termscondition.R
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.buttonText

/**
 * The default labels come from the decline and accept string resources, resolved during
 * composition because stringResource is composable. Callers can override either text.
 * optionOneClicked fires for the left button and optionTwoClicked for the right.
 */
@Composable
fun OptionButtons(
    optionOneText: String = stringResource(id = R.string.decline),
    optionTwoText: String = stringResource(id = R.string.accept),
    optionOneClicked: () -> Unit,
    optionTwoClicked: () -> Unit,
) {
    // The card shape and the shadow shape use the same SMALL_12 corner radius, so the shadow
    // outline follows the card's rounded edges.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.SMALL_16.space)
            .shadow(
                elevation = Spacing.TINY_2.space,
                shape = RoundedCornerShape(Spacing.SMALL_12.space)
            ),
        shape = RoundedCornerShape(Spacing.SMALL_12.space),
        elevation = Spacing.TINY_1.space
    ) {
        // Both buttons take weight 1f, so each gets half the row width whatever the length of its
        // label.
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Clipping only the start corners rounds the left button's outer edge to match the
            // card and leaves a square join with the right button.
            Button(
                onClick = optionOneClicked,
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(topStart = Spacing.SMALL_12.space, bottomStart = Spacing.SMALL_12.space)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Green,
                    contentColor = Color.Red
                )

            ) {
                buttonText(
                    text = optionOneText
                )
            }

            // This mirrors the left button, but only the end corners are rounded, matching the
            // card's right edge.
            Button(
                onClick = optionTwoClicked,
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(topEnd = Spacing.SMALL_12.space, bottomEnd = Spacing.SMALL_12.space)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Green,
                    contentColor = Color.Red
                )
            ) {
                buttonText(
                    text = optionTwoText,
                )
            }
        }
    }
}

/**
 * A full-width row that invokes onCardClicked on tap. The title string also serves as the title
 * text's test tag.
 */
@Composable
fun TitledCard(
    title: String,
    onCardClicked: () -> Unit,
) {
    // The interaction source is remembered so it survives recomposition. Because clickable comes
    // before padding, the tap area and ripple cover the whole padded box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.cmn_grad),
                shape = RectangleShape
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onCardClicked() }
            )
            .padding(Spacing.SMALL_16.space),
        contentAlignment = Alignment.TopStart

    ) {
        // The title is weighted and the icon is not, so the chevron is measured first. The title
        // then takes the remaining width and stays clear of the icon instead of pushing it off the
        // row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            bodyText(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = Spacing.SMALL_16.space)
                    .testTag(title),
                color = colorResource(
                    R.color.common_black
                )
            )

            // With a null contentDescription, accessibility services treat the chevron as
            // decorative. The tap action comes from the enclosing box.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = colorResource(id = R.color.icon_tint)
            )
        }

    }

}
