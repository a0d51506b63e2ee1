/*
 * Builds the full-page offers error state as a white, centered column. It stacks an error image, a
 * title, a description capped at three lines, a question line and a phone number. Padded empty
 * Spacers set the gaps between these. Each visible element has a test tag for UI tests. Tapping
 * the phone number calls the caller's callback.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.captionText
import app.compose.semantics.headline6Text

@Composable
fun showErrorScreen(onPhoneNumberClicked: (Int) -> Unit) {
    Column(
        Modifier
            .background(Color.White)
            .fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A Spacer with only top padding takes up that padding as height. This gives a fixed
        // vertical gap of MEDIUM_56.
        Spacer(Modifier.padding(top = Spacing.MEDIUM_56.space))
        Image(
            painter = painterResource(R.drawable.ic_offers_error),
            "",
            modifier = Modifier.testTag("offersErrorImage")
        )
        Spacer(Modifier.padding(top = Spacing.MEDIUM_40.space))
        headline6Text(
            stringResource(R.string.offers_error_title),
            Modifier.testTag("offersErrorTitle")
        )
        Spacer(Modifier.padding(top = Spacing.SMALL_16.space))
        bodyText(
            stringResource(R.string.offers_error_description),
            Modifier.testTag("offersErrorDescription"),
            color = colorResource(R.color.black_20ab),
            maxLines = 3
        )
        Spacer(Modifier.padding(top = Spacing.MEDIUM_32.space))
        bodyText(
            stringResource(R.string.offers_error_description_question),
            Modifier.testTag("offersErrorDescQuestion"),
            color = colorResource(R.color.design_color)
        )
        Spacer(Modifier.padding(top = Spacing.TINY_5.space))
        captionText(
            stringResource(R.string.offer_error_phone_number),
            Modifier
                .clickable { onPhoneNumberClicked(R.string.offer_error_phone_number) }
                .testTag("offersErrorScreenPhoneNumber"),
            color = colorResource(R.color.black_20er)
        )
    }
}
