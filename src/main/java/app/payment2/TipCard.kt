/*
 * Builds a full-screen tip sheet in Compose. TipCard places a header and the GotItButton in a
 * column. The header holds a centred title, a clickable close image, a divider and the tip text.
 * The tip text is a series of paragraphs around a bullet list. Both callbacks come from the
 * caller, so the composables hold no state.
 */
package app.payment2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ca.renlerix.retail.compose.components.WhiteSurface
import app.ui.color.ColorToken.WHITE
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.subtitleBoldText

@Composable
fun TipCardContent() {
    // The same SMALL_16 spacing value serves as the column's horizontal padding.
    val multipleRadius = Spacing.SMALL_16.space

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = multipleRadius),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        bodyText(
            modifier = Modifier,
            text = stringResource(R.string.pay_general_tip_text),
            color = colorResource(id = R.color.Primary_Text10)
        )

        // Each later paragraph sets its own top padding, so the paragraphs stay apart without
        // spacers.
        bodyText(
            text = stringResource(R.string.pay_sensitive_details_message),
            color = colorResource(id = R.color.Primary_Text10),
            modifier = Modifier.padding(top = Spacing.TINY_8.space)
        )

        // The two sensitive-detail strings are shown in this order, one bullet per string.
        BulletList(
            listOf(
                stringResource(R.string.pay_sensitive_details_first_text),
                stringResource(R.string.pay_sensitive_details_second_text)
            )
        )

        // The closing paragraph gets a fixed 32.dp top gap, larger than the TINY_8 gaps above it.
        bodyText(
            text = stringResource(R.string.pay_sensitive_details_last_message),
            color = colorResource(id = R.color.Primary_Text10),
            modifier = Modifier.padding(top = 32.dp)
        )
    }
}

/**
 * The Spacer is emitted into the caller's layout ahead of the list, so inside TipCardContent it
 * adds a vertical gap above the bullets.
 */
@Composable
fun BulletList(items: List<String>) {
    Spacer(modifier = Modifier.height(Spacing.TINY_8.space))
    Column(
        modifier = Modifier
    ) {
        for (item in items) {
            Row(
                verticalAlignment = Alignment.Top
            ) {

                // The bullet sits in a fixed 24.dp box, so every item's text starts at the same
                // offset. With an empty list, only the spacer and an empty column appear.
                bodyText(
                    text = "•",
                    modifier = Modifier
                        .size(24.dp)
                )

                bodyText(
                    text = item,
                    color = colorResource(id = R.color.Primary_Text10)
                )
            }
        }
    }

}

@Composable
fun TipCard(onGotItBtnClick: () -> Unit, onCancelIconClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = WHITE.color,
                shape = RectangleShape,
            ),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives this column all the height the button does not need, which keeps
        // GotItButton at the bottom.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            TipHeader(onCancelIconClick)
        }
        GotItButton(onGotItBtnClick)
    }
}

@Composable
fun TipHeader(
    onCancelIconClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // The title takes 90% of the row width. For example, a 400-pixel row gives it 360
            // pixels.
            subtitleBoldText(
                text = stringResource(id = R.string.pay_tip_title),
                modifier = Modifier
                    .padding(start = Spacing.SMALL_16.space)
                    .fillMaxWidth(0.9f),
                color = Color.Black
            )
            // Weighted children are measured last, so this spacer takes whatever width the title
            // and image leave and pushes the image to the end.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.csb_blinds_down_filled),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = Spacing.SMALL_16.space)
                    .clickable {
                        // Tapping the image only calls the caller's callback and dismisses nothing
                        // itself.
                        onCancelIconClick()
                    }
            )
        }
        Spacer(modifier = Modifier.height(Spacing.TINY_8.space))
        // The divider gets SMALL_16 padding on all four sides and TINY_1 thickness.
        HorizontalDivider(
            modifier = Modifier.padding(
                start = Spacing.SMALL_16.space,
                top = Spacing.SMALL_16.space,
                end = Spacing.SMALL_16.space,
                bottom = Spacing.SMALL_16.space
            ),
            thickness = Spacing.TINY_1.space,
            color = colorResource(id = R.color.divider)
        )
        TipCardContent()
    }
}

@Composable
fun GotItButton(onGotItBtnClick: () -> Unit) {
    // The colour, size and spacing arguments after backgroundColor are passed by position, so they
    // bind in the order WhiteSurface declares its parameters.
    WhiteSurface(
        modifier = Modifier
            .fillMaxWidth(),
        backgroundColor = WHITE.color,
        Color.Transparent,
        0.dp,
        Spacing.SMALL_16.space,
        Spacing.NONE.space,
        content = {
            // The "got it" button of ActionComposable: white text on the brand colour.
            Button(
                onClick = onGotItBtnClick,
                modifier = Modifier.padding(Spacing.SMALL_16.space, Spacing.SMALL_20.space, Spacing.SMALL_16.space, Spacing.SMALL_20.space),
                shape = RoundedCornerShape(20),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(2131099821))
            ) {
                // The label is resolved from a raw resource id and passed to
                // CardTextComposables.textLambda.
                CardTextComposables.textLambda(stringResource(2132017719))
            }
        }
    )
}

/**
 * Takes the callbacks in the opposite order to TipCard and swaps them when forwarding. The cancel
 * callback still reaches the close image and the got-it callback still reaches the button.
 */
@Composable
fun TipCardReordered(
    onCancelIconClick: () -> Unit,
    onGotItBtnClick: () -> Unit
) {
    TipCard(onGotItBtnClick, onCancelIconClick)
}
