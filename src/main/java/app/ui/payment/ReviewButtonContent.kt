/*
 * Fills the caller's row with one line of styled white text and then a logo image. As a RowScope
 * extension it adds children only to the row it is called in, such as the footer button's content
 * or the button slot in ReviewComposables.
 */
package app.ui.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.compose.semantics.annotatedBodyText
import app.ui.typography.Spacing

@Composable
internal fun RowScope.ReviewButtonContent() {
    // Two spans are joined into one string, so the text reads as a single line. Both are white,
    // 14sp and semibold; the second differs only in font style.
    val annotatedString = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        ) {
            append(stringResource(R.string.bellarix_app_powered_by))
        }
        withStyle(
            SpanStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontStyle = FontStyle(1)
            )
        ) {
            append(stringResource(R.string.bellarix_app_brilanix))
        }
    }

    // The text comes before the image, so the image is placed after it in the row.
    annotatedBodyText(annotatedString)

    // The 8-size spacing pads the image on every side.
    Image(
        painter = painterResource(id = R.drawable.ic_billerpay_blue),
        contentDescription = "",
        modifier = Modifier.padding(Spacing.TINY_8.space)
    )
}
