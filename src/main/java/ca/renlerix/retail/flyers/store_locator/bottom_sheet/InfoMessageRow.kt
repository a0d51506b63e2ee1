/*
 * Draws a full-width information banner with an info icon followed by the message text on a
 * coloured strip. The message is set when the class is built, and the banner appears when the
 * instance is called inside a composition. The outer Box raises the banner above sibling content.
 */
package ca.renlerix.retail.flyers.store_locator.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.zIndex
import app.button.showTintedIcon
import app.ui.typography.Spacing
import app.compose.semantics.bodyText

/**
 * The message is fixed at construction, so showing different text needs a new instance.
 */
internal class InfoMessageRow(
    private val message: String
) {
    /**
     * This must run inside a composable context, because the operator invoke emits the banner
     * directly.
     */
    @Composable
    operator fun invoke(hostState: SnackbarHostState) {
        // zIndex(1f) draws this Box above siblings with a lower z-index in the same parent, and
        // wrapContentHeight keeps it only as tall as the banner.
        Box(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .zIndex(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // The strip fills the width and gets a rectangular background from a colour resource;
            // its children start at the leading edge and are centred vertically.
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(colorResource(2131100365), RectangleShape)
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tint comes from LocalContentColor, so the icon follows whatever content
                // colour the surrounding composition provides.
                showTintedIcon(
                    modifier = Modifier
                        .padding(Spacing.SMALL_12.space)
                        .align(Alignment.CenterVertically),
                    icon = Icons.Default.Info,
                    contentDescription = "",
                    tint = LocalContentColor.current
                )
                // The text is padded only horizontally, so the row's height comes from the icon's
                // padding on all sides.
                bodyText(
                    text = message,
                    modifier = Modifier.padding(horizontal = Spacing.TINY_8.space)
                )
            }
        }
    }
}
