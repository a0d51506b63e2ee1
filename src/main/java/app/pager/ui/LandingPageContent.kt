/*
 * Draws one landing-page slide: a centred image from the given ValueProp, a fixed gap, then a bold
 * 28sp centred header. The header text is the main string, a superscript string, a space and an
 * optional end string. It is built as a single AnnotatedString, so only the middle part carries
 * the smaller raised style.
 */
package app.pager.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.material3.Text
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.typography.Spacing
import app.valueprop.ValueProp

@Composable
fun LandingPageContent(valueProp: ValueProp) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            modifier = Modifier.testTag("landingPageImages"),
            painter = painterResource(valueProp.imageRes),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(Spacing.MEDIUM_24.space))

        // Smaller text raised above the baseline
        val superscriptStyle = SpanStyle(
            fontSize = 10.sp,
            baselineShift = BaselineShift(0.5f)
        )

        val mainText = stringResource(valueProp.mainTextRes)
        val trademarkText = stringResource(2132019029)
        // This is null when the ValueProp has no end text, and the header then ends with the
        // trailing space.
        val endText = valueProp.endTextRes?.let { stringResource(it) }
        val annotatedString = AnnotatedString.Builder().apply {
            append(mainText)
            // pushStyle returns an index, and pop(index) ends that style along with any pushed
            // after it; the finally block makes sure it is popped even if append throws.
            val styleIndex = pushStyle(superscriptStyle)
            try {
                append(trademarkText)
            } finally {
                pop(styleIndex)
            }
            // The space is added after pop, so it is drawn at the normal size.
            append(" ")
            endText?.let { append(it) }
        }.toAnnotatedString()

        val headerTextSize = 28.sp
        val headerColor = colorResource(id = 2131100465)
        Text(
            annotatedString,
            Modifier
                .testTag("landingPageHeaders"),
            color = headerColor,
            fontSize = headerTextSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
