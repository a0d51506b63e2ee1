/*
 * Holds a stacked layout as a composable lambda value rather than a function. The layout has a
 * logo row, a wide illustration, and a row with a headline and description on the left and a green
 * circled arrow on the right. Because it is a value, it can be passed straight into any slot typed
 * @Composable () -> Unit, and NoFlyerContentHolder keeps a reference to it.
 */
package app.flyers.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import resources.IconPainterFactory
import res.ResourceColor
import res.ResourceString
import app.ui.typography.Spacing
import typography.BodyText
import typography.HeadlineText

val NoFlyerContent: @Composable () -> Unit = {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row(
            Modifier.padding(
                horizontal = Spacing.SMALL_16.space,
                vertical = Spacing.TINY_4.space
            )
        ) {
            Image(
                painter = IconPainterFactory.painter(R.drawable.ic_no_flyer_logo),
                contentDescription = "",
                modifier = Modifier.testTag("noFlyerLogo")
            )
        }
        // Height and fillMaxWidth set the outer box first, so the MEDIUM_40 padding shrinks the
        // drawn image inside that box instead of enlarging it.
        Image(
            painter = IconPainterFactory.painter(R.drawable.ic_no_flyer),
            contentDescription = "",
            modifier = Modifier
                .height(Spacing.HUGE_220.space)
                .fillMaxWidth()
                .padding(Spacing.MEDIUM_40.space)
        )

        // SpaceBetween pushes the text column to the start of the full-width row and the arrow
        // icon to its end.
        Row(
            Modifier
                .padding(
                    horizontal = Spacing.SMALL_16.space,
                    vertical = Spacing.TINY_8.space
                )
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier) {
                HeadlineText(
                    text = ResourceString.get(R.string.no_flyer_header),
                    modifier = Modifier.testTag("noFlyerTitle"),
                    color = ResourceColor.get(R.color.text_color_dark)
                )

                // A small gap separates the headline from the description.
                Spacer(Modifier.height(Spacing.TINY_4.space))

                BodyText(
                    text = ResourceString.get(R.string.no_flyer_description),
                    modifier = Modifier.testTag("noFlyerDesc"),
                    color = ResourceColor.get(R.color.core_black)
                )
            }
            // The icon has an empty description and no click handler of its own, so any tap
            // handling comes from whatever contains this layout.
            Icon(
                painter = IconPainterFactory.painter(R.drawable.ic_next_arrow_green_circle),
                contentDescription = "",
                modifier = Modifier
                    .size(Spacing.MEDIUM_24.space)
                    .testTag("noFlyerArrow")
            )
        }
    }
}
