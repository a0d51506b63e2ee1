/*
 * Holds one parameterless composable that draws a fixed layout: a logo row, a 200 dp banner image
 * and a row with a title and description beside an arrow icon. All text, images and colours come
 * from resources, so the layout takes no input and holds no state. Each visible element has a test
 * tag so UI tests can find it.
 */
package app.flyers.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.typography.Spacing
import typography.BodyText
import typography.HeadlineText

/**
 * Dashboard content shown when no flyer is available.
 */
internal object DashboardEmptyHolder {
    val emptyState: @Composable ()->Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The logo sits alone in a padded row, which insets it from the left edge and gives it
            // a little vertical space above the banner.
            Row(
                modifier = Modifier.padding(horizontal = Spacing.SMALL_16.space, vertical = Spacing.TINY_4.space)
            ) {
                Image(
                    painter = painterResource(R.drawable.generic_logo),
                    contentDescription = "",
                    modifier = Modifier.testTag("dashboardFlyerLogo")
                )

            }
            // The height is fixed at 200 dp and the image is centred. The box sets no width of its
            // own, so the image's fillMaxWidth stretches it to the column width, and the
            // background colour shows wherever the image does not cover.
            Box(
                modifier = Modifier
                    .height(200.dp)
                    .background(color = colorResource(R.color.scan_barcode_bg), shape = RectangleShape), contentAlignment = Alignment.Center
            ) {
                // Crop scales the image until it fills both the full width and the 200 dp height,
                // then clips whatever overflows, so wide and tall drawables both fill the banner
                // without letterboxing.
                Image(
                    painter = painterResource(R.drawable.ic_flyer_blank_image),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("dashboardFlyerImage"),
                    contentScale = ContentScale.Crop
                )
            }
            // SpaceBetween puts the text column at the start and the arrow at the end, with the
            // free space between them. CenterVertically aligns the arrow with the middle of the
            // two text lines.
            Row(
                modifier = Modifier
                    .padding(horizontal = Spacing.SMALL_16.space, vertical = Spacing.TINY_8.space)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    HeadlineText(
                        text = stringResource(R.string.dashboardNoFlyerTitle),
                        modifier = Modifier.testTag("dashboardNoFlyerTitle"),
                        color = colorResource(R.color.black)
                    )
                    // The spacer puts a small fixed gap between the title and the description.
                    Spacer(modifier = Modifier.height(Spacing.TINY_4.space))
                    BodyText(
                        text = stringResource(R.string.dashboardNoFlyerDesc),
                        modifier = Modifier.testTag("dashboardNoFlyerDesc"),
                        color = colorResource(R.color.black_75)
                    )
                }
                // Color.Unspecified turns off the tint Icon would otherwise apply, so the drawable
                // keeps its own colours.
                Icon(
                    painter = painterResource(R.drawable.ic_flyer_arrow),
                    contentDescription = "",
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .size(Spacing.MEDIUM_24.space)
                        .testTag("dashboardFlyerArrow")
                )
            }
        }
    }

}
