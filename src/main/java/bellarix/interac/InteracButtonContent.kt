/*
 * Emits two children with no container of their own: the styled Interac label and then the Interac
 * image. The caller's layout, such as a button's row, arranges them. Both text spans are white, 14
 * sp and bold, and only the second is italic, so the suffix stands apart from the main label
 * inside one text element.
 */
package bellarix.interac

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.compose.semantics.annotatedBodyText
import app.ui.typography.Spacing

/**
 * Interac button content: a two-part styled label (the second part in italics)
 * followed by the Interac image.
 */
@Composable
internal fun InteracButtonContent() {
    annotatedBodyText(
        text = buildAnnotatedString {
            // stringResource can be called inside the builder because buildAnnotatedString runs
            // its lambda immediately, during composition.
            withStyle(
                style = SpanStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(stringResource(id = app.bank.R.string.interac_e_transfer))
            }
            withStyle(
                style = SpanStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(stringResource(id = app.bank.R.string.interac_plus_suffix))
            }
        }
    )

    // Padding of Spacing.TINY_8 on every side keeps the image apart from the label text before it.
    Image(
        painter = painterResource(id = app.bank.R.drawable.im_interac),
        contentDescription = "",
        modifier = Modifier.padding(Spacing.TINY_8.space)
    )
}
