/*
 * Badged-box content that draws the inbox drawable as an icon tinted with the GREY_85 colour
 * token. The BoxScope receiver is accepted but never read.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ca.renlerix.retail.compose.components.PainterIcon
import app.ui.color.ColorToken

public class BadgedBoxIconContent : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        val painter = painterResource(R.drawable.ic_inbox)
        PainterIcon(painter = painter, tint = ColorToken.GREY_85.color)
    }
}
