/*
 * Lays out a full-width header row with a bold title on the left and a "see all" link on the
 * right. A weighted spacer pushes the link text and a chevron icon to the trailing edge. Only the
 * link text responds to taps, and each tap calls onSeeAllClick. Its colour and font come from app
 * resources.
 */
package compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import app.ui.typography.Spacing
import app.compose.semantics.titleBoldText

@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    seeAllText: String,
    onSeeAllClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        titleBoldText(
            text = title
        )
        // The weight takes up all leftover width, so the title stays at the start while the link
        // and chevron sit at the end whatever the title's length.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = seeAllText,
            modifier = Modifier
                .clickable(onClick = { onSeeAllClick() }),

            color = colorResource(R.color.ctc_ui_7),
            fontSize = 14.sp,
            fontWeight = FontWeight.W300,
            fontFamily = FontFamily(Font(R.font.link_font)),
            textAlign = TextAlign.Start
        )

        // The chevron follows the link text, with TINY_4 horizontal padding on both sides.
        Image(
            painter = painterResource(id = R.drawable.ic_cheveron),
            contentDescription = "",
            modifier = Modifier.padding(horizontal = Spacing.TINY_4.space)
        )
    }
}
