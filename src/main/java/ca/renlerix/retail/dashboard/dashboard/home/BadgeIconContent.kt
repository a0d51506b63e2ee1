/*
 * Renders the notification drawable as a painter icon in the GREY_85 color token; the caller
 * passes in the scope of the box that holds it.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ca.renlerix.retail.compose.components.PainterIcon
import ca.renlerix.retail.dashboard.R
import app.ui.color.ColorToken

@Composable
fun BadgeIconContent(scope: BoxScope) {
        PainterIcon(
            painter = painterResource(R.drawable.ic_notification),
            tint = ColorToken.GREY_85.color
        )
}
