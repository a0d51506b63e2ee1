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
import app.ui.typography.AppTextComponents
import app.ui.typography.Spacing
import app.units.TextUnits
import app.resources.IconPainterFactory
import app.resources.ResourceColors
import app.resources.StringResources
import app.valueprop.ValueProp
import app.text.TextSpanStyle
import app.text.StyledText
import app.text.style.TextBaselineShift
import androidx.compose.ui.text.font.G_2

@Composable
fun LandingPageContent(valueProp: ValueProp) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription means accessibility services skip the image.
        Image(
            modifier = Modifier.testTag("landingPageImages"),
            painter = IconPainterFactory.painterResource(valueProp.imageRes),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(Spacing.MEDIUM_24.space))

        // Smaller text raised above the baseline
        val superscriptStyle = TextSpanStyle(
            fontSize = TextUnits.sp(10),
            baselineShift = TextBaselineShift(0.5f)
        )

        // Resulting order: main text, superscript, a space, then the end text. No space comes
        // before the superscript, so it sits directly against the main text.
        val annotatedString = StyledText.Builder().apply {
            append(StringResources.stringResource(valueProp.mainTextRes))
            // Only the next append gets the superscript style.
            val styleIndex = pushStyle(superscriptStyle)
            // The finally block pops the style even if the append throws. Without it, the end text
            // would also be drawn as superscript.
            try {
                append(StringResources.stringResource(2132019029))
            } finally {
                pop(styleIndex)
            }
            // Separates the superscript from the end text.
            append(" ")
            append(StringResources.stringResource(valueProp.endTextRes))
        }.toStyledText()

        val headerTextSize = TextUnits.sp(28)
        val headerColor = ResourceColors.colorResource(id = 2131100465)
        AppTextComponents.Text(
            annotatedString,
            Modifier
                .testTag("landingPageHeaders"),
            null,
            headerColor,
            3,
            0,
            headerTextSize,
            G_2.j,
        )
    }
}
